/* The app-panel app of the client outside meetings; its service asks the native engine. */
package us.zoom.zapp.internal.app.pt;

import androidx.annotation.NonNull;

import us.zoom.zapp.internal.app.base.BaseZappApp;

public class PTZappApp extends BaseZappApp {

    private final ZappService zappService;

    public PTZappApp(long serviceHandle) {
        zappService = new ZappService(serviceHandle);
    }

    @NonNull
    public ZappService getZappService() {
        return zappService;
    }

    /**
     * The engine's app-panel service, reached through a native handle. With a zero handle it
     * answers false and drops events without calling native code.
     */
    public static class ZappService {
        private final long mNativeHandle;

        public ZappService(long nativeHandle) {
            mNativeHandle = nativeHandle;
        }

        public boolean isLobbyUserIdSameAsLoginUserId() {
            return mNativeHandle != 0 && isLobbyUserIdSameAsLoginUserIdImpl(mNativeHandle);
        }

        public void onHybridInfoEvent(String data) {
            if (mNativeHandle != 0) {
                onHybridInfoEventImpl(mNativeHandle, data);
            }
        }

        private native boolean isLobbyUserIdSameAsLoginUserIdImpl(long nativeHandle);

        private native void onHybridInfoEventImpl(long nativeHandle, String data);
    }
}
