/* Carries IPC messages between the hybrid processes; the transport is the native engine's. */
package us.zoom.hybrid;

public class HybridIPCBridge {
    private static final HybridIPCBridge instance = new HybridIPCBridge();

    public static HybridIPCBridge getInstance() {
        return instance;
    }

    public boolean sendMessageToPeer(boolean toServer, int peerPid, byte[] message) {
        return sendMessageToPeerImpl(toServer, peerPid, message);
    }

    private native boolean sendMessageToPeerImpl(boolean toServer, int peerPid, byte[] message);
}
