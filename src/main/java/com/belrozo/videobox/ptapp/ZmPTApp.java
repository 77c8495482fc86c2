/*
 * Entry to the client engine's parts: the common app and the meeting (conf) app.
 */
package com.belrozo.videobox.ptapp;

public class ZmPTApp {

    private static final ZmPTApp instance = new ZmPTApp();

    private final CommonApp commonApp = new CommonApp();
    private final ConfApp confApp = new ConfApp();

    public static ZmPTApp getInstance() {
        return instance;
    }

    public CommonApp getCommonApp() {
        return commonApp;
    }

    public ConfApp getConfApp() {
        return confApp;
    }
}
