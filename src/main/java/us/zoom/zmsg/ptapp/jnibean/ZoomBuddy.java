/*
 * One contact known to the messaging engine, backed by a native buddy object. Every getter checks
 * for a zero handle first and then returns null, false or 0 without calling native code.
 */
package us.zoom.zmsg.ptapp.jnibean;

public class ZoomBuddy {

    private final long mNativeHandle;

    public ZoomBuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native String getJidImpl(long nativeHandle);

    private native boolean isExternalUserImpl(long nativeHandle);

    private native int getPresenceImpl(long nativeHandle);

    private native int getPresenceStatusImpl(long nativeHandle);

    public String getJid() {
        if (mNativeHandle == 0) {
            return null;
        }
        return getJidImpl(mNativeHandle);
    }

    public boolean isExternalUser() {
        if (mNativeHandle == 0) {
            return false;
        }
        return isExternalUserImpl(mNativeHandle);
    }

    public int getPresence() {
        if (mNativeHandle == 0) {
            return 0;
        }
        return getPresenceImpl(mNativeHandle);
    }

    public int getPresenceStatus() {
        if (mNativeHandle == 0) {
            return 0;
        }
        return getPresenceStatusImpl(mNativeHandle);
    }
}
