/*
 * Receives the normal-message events of the native engine. The constructor obtains a native
 * handle (0 if that fails); release frees it once.
 */
package us.zoom.zmsg.ptapp.callback;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.interfaces.IReleasable;

public class ZoomNormalMessageSinkUI implements IReleasable {
    private static final String TAG = "ZoomNormalMessageSinkUI";

    private long mNativeHandle = 0;

    public ZoomNormalMessageSinkUI() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init ZoomNormalMessageSinkUI failed");
        }
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public long getNativeHandle() {
        return mNativeHandle;
    }

    @Override
    public void release() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }
}
