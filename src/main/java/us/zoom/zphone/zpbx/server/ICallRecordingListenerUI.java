/*
 * Process-wide native sink for the phone engine's call recording events. init obtains the native
 * handle (0 when that fails) and nativeUninit frees it, after which init may run again.
 */
package us.zoom.zphone.zpbx.server;

import us.zoom.core.helper.Logger;

public class ICallRecordingListenerUI {
    private static final String TAG = "ICallRecordingListenerUI";
    private static final ICallRecordingListenerUI instance = new ICallRecordingListenerUI();

    private long mNativeHandler = 0;

    public static ICallRecordingListenerUI getInstance() {
        return instance;
    }

    public synchronized boolean initialized() {
        return mNativeHandler != 0;
    }

    public synchronized long init() {
        try {
            mNativeHandler = nativeInitImpl();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init ICallRecordingListenerUI failed");
        }
        return mNativeHandler;
    }

    public synchronized long getMNativeHandler() {
        return mNativeHandler;
    }

    public synchronized void nativeUninit() {
        if (mNativeHandler != 0) {
            nativeUninitImpl(mNativeHandler);
            mNativeHandler = 0;
        }
    }

    private native long nativeInitImpl();

    private native void nativeUninitImpl(long nativeHandler);
}
