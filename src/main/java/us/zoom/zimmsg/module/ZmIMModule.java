/*
 * The chat module; hands out the engine's messenger while one exists.
 */
package us.zoom.zimmsg.module;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZmIMModule {

    private static final ZmIMModule instance = new ZmIMModule();

    public static ZmIMModule getInstance() {
        return instance;
    }

    private native long getZoomMessengerImpl();

    /**
     * Null while the engine has no messenger (for example before sign-in).
     */
    public ZoomMessenger getZoomMessenger() {
        long handle = getZoomMessengerImpl();
        return handle == 0 ? null : new ZoomMessenger(handle);
    }
}
