/* Hands out the one Handler of the main thread. */
package com.belrozo.videobox.sdk;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider {
    private static Handler sMainHandler;

    private MainHandlerProvider() {
    }

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
