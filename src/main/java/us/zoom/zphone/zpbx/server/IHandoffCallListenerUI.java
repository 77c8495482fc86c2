/*
 * Process-wide native sink for the phone engine's call handoff events. init obtains the native
 * handle (0 when that fails) and nativeUninit frees it, after which init may run again.
 */
package us.zoom.zphone.zpbx.server;

import us.zoom.core.helper.Logger;

public class IHandoffCallListenerUI {
    private static final String TAG = "IHandoffCallListenerUI";
    private static final IHandoffCallListenerUI instance = new IHandoffCallListenerUI();

    private long mNativeHandler = 0;

    public static IHandoffCallListenerUI getInstance() {
        return instance;
    }

    public synchronized boolean initialized() {
        return mNativeHandler != 0;
    }

    public synchronized long init() {
        try {
            mNativeHandler = nativeInitImpl();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init IHandoffCallListenerUI failed");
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
