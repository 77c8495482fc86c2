/*
 * Application of the hybrid SDK: it is the process's Context for the hybrid code, knows its pid
 * and sends IPC messages to the peer process through HybridIPCBridge.
 */
package us.zoom.hybrid;

import android.app.Application;
import android.os.Process;

public class HybridApplication extends Application {
    private static HybridApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static HybridApplication getInstance() {
        return sInstance;
    }

    public int getPid() {
        return Process.myPid();
    }

    public boolean sendMessageToPeer(boolean toServer, int peerPid, byte[] message) {
        return HybridIPCBridge.getInstance().sendMessageToPeer(toServer, peerPid, message);
    }
}
