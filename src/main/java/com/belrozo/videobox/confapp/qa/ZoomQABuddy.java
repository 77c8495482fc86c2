/*
 * A Q&A attendee as the conference engine holds it, reached through a native handle. For a zero
 * handle every getter answers the empty value without calling native code.
 */
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {

    private final long mNativeHandle;

    public ZoomQABuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getJID() {
        return mNativeHandle == 0 ? null : getJIDImpl(mNativeHandle);
    }

    public boolean isCompanionZEUser() {
        return mNativeHandle != 0 && isCompanionZEUserImpl(mNativeHandle);
    }

    public boolean isInCompanionMode() {
        return mNativeHandle != 0 && isInCompanionModeImpl(mNativeHandle);
    }

    public int getSkinTone() {
        return mNativeHandle == 0 ? 0 : getSkinToneImpl(mNativeHandle);
    }

    public long getRaiseHandTimestamp() {
        return mNativeHandle == 0 ? 0 : getRaiseHandTimestampImpl(mNativeHandle);
    }

    private native String getJIDImpl(long nativeHandle);

    private native boolean isCompanionZEUserImpl(long nativeHandle);

    private native boolean isInCompanionModeImpl(long nativeHandle);

    private native int getSkinToneImpl(long nativeHandle);

    private native long getRaiseHandTimestampImpl(long nativeHandle);
}
