/*
 * Wraps the engine's document-view manager: UI sinks are added and removed by their native
 * handle. A zero handle or a null sink is ignored.
 */
package us.zoom.zmsg.ptapp.mgr;

import us.zoom.zmsg.ptapp.callback.ZoomMessengerDocumentViewSinkUI;

public class ZoomMessengerDocumentViewMgr {

    private final long mNativeHandle;

    public ZoomMessengerDocumentViewMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native void addUISinkImpl(long nativeHandle, long nativeSinkHandle);

    private native void removeUISinkImpl(long nativeHandle, long nativeSinkHandle);

    public void addUISink(ZoomMessengerDocumentViewSinkUI sink) {
        if (mNativeHandle != 0 && sink != null) {
            addUISinkImpl(mNativeHandle, sink.getNativeHandle());
        }
    }

    public void removeUISink(ZoomMessengerDocumentViewSinkUI sink) {
        if (mNativeHandle != 0 && sink != null) {
            removeUISinkImpl(mNativeHandle, sink.getNativeHandle());
        }
    }
}
