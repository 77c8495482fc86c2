/*
 * Process-wide native sink for the phone engine's end-to-end encryption events of calls. init obtains the native
 * handle (0 when that fails) and nativeUninit frees it, after which init may run again.
 */
package us.zoom.zphone.zpbx.server;

import us.zoom.core.helper.Logger;

public class IE2EECallListenerUI {
    private static final String TAG = "IE2EECallListenerUI";
    private static final IE2EECallListenerUI instance = new IE2EECallListenerUI();

    private long mNativeHandler = 0;

    public static IE2EECallListenerUI getInstance() {
        return instance;
    }

    public synchronized boolean initialized() {
        return mNativeHandler != 0;
    }

    public synchronized long init() {
        try {
            mNativeHandler = nativeInitImpl();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init IE2EECallListenerUI failed");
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
