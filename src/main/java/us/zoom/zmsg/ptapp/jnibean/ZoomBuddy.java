/*
 * Wraps the engine's contact (buddy) object; reads give 0 without calling native code when the
 * handle is 0.
 */
package us.zoom.zmsg.ptapp.jnibean;

public class ZoomBuddy {

    private long mNativeHandle = 0;

    public ZoomBuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native int getPresenceImpl(long nativeHandle);

    private native int getPresenceStatusImpl(long nativeHandle);

    public int getPresence() {
        return mNativeHandle == 0 ? 0 : getPresenceImpl(mNativeHandle);
    }

    public int getPresenceStatus() {
        return mNativeHandle == 0 ? 0 : getPresenceStatusImpl(mNativeHandle);
    }
}
