/*
 * Receives the document-view events of the native engine, such as updated file conversion info
 * of messages. The constructor obtains a native handle (0 if that fails); release frees it once.
 * Subclasses override the events they handle.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.List;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.interfaces.IReleasable;

public class ZoomMessengerDocumentViewSinkUI implements IReleasable {
    private static final String TAG = "ZoomMessengerDocumentViewSinkUI";

    private long mNativeHandle = 0;

    public ZoomMessengerDocumentViewSinkUI() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init ZoomMessengerDocumentViewSinkUI failed");
        }
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public long getNativeHandle() {
        return mNativeHandle;
    }

    public void Indicate_MsgFileCvtInfoUpdate(List<ZMsgProtos.MsgFileInfo> items, boolean result) {
    }

    @Override
    public void release() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }
}
