/*
 * Process-wide native sink for the phone engine's block session events. init obtains the native
 * handle (0 when that fails) and nativeUninit frees it, after which init may run again.
 */
package us.zoom.zphone.zpbx.server;

import us.zoom.core.helper.Logger;

public class CmmBlockSessionServiceSinkUI {
    private static final String TAG = "CmmBlockSessionServiceSinkUI";
    private static final CmmBlockSessionServiceSinkUI instance = new CmmBlockSessionServiceSinkUI();

    private long mNativeHandler = 0;

    public static CmmBlockSessionServiceSinkUI getInstance() {
        return instance;
    }

    public synchronized boolean initialized() {
        return mNativeHandler != 0;
    }

    public synchronized long init() {
        try {
            mNativeHandler = nativeInitImpl();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init CmmBlockSessionServiceSinkUI failed");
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
