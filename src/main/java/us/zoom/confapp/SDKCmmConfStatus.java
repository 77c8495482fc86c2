/*
 * Wraps the engine's meeting status object; answers false without calling native code when the
 * handle is 0.
 */
package us.zoom.confapp;

public class SDKCmmConfStatus {

    private long mNativeHandle = 0;

    public SDKCmmConfStatus(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native boolean isSameShareSourceImpl(long nativeHandle, long sourceId, long otherSourceId);

    public boolean isSameShareSource(long sourceId, long otherSourceId) {
        return mNativeHandle != 0 && isSameShareSourceImpl(mNativeHandle, sourceId, otherSourceId);
    }
}
