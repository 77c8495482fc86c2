/* Packs a payload for an IPC port in the IPCMessageCodec frame. */
package us.zoom.component.blbase.blcore.ipc;

public final class IPCMessageUtils {
    private IPCMessageUtils() {
    }

    public static byte[] packMessage(int senderPid, int receiverPid, byte[] payload) {
        return IPCMessageCodec.encode(senderPid, receiverPid, payload);
    }
}
