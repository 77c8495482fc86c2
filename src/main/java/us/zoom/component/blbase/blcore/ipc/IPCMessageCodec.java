/*
 * Frames IPC messages: an 8-byte header with the sender pid and the receiver pid (4 bytes each,
 * big-endian), followed by the payload.
 */
package us.zoom.component.blbase.blcore.ipc;

import android.util.Pair;

import java.nio.ByteBuffer;

public final class IPCMessageCodec {
    private IPCMessageCodec() {
    }

    public static byte[] encode(int senderPid, int receiverPid, byte[] payload) {
        int length = payload == null ? 0 : payload.length;
        ByteBuffer buffer = ByteBuffer.allocate(8 + length).putInt(senderPid).putInt(receiverPid);
        if (payload != null) {
            buffer.put(payload);
        }
        return buffer.array();
    }

    /** Returns (sender pid, receiver pid) read from the header. */
    public static Pair<Integer, Integer> decodePids(byte[] message) {
        ByteBuffer buffer = ByteBuffer.wrap(message);
        int senderPid = buffer.getInt();
        int receiverPid = buffer.getInt();
        return new Pair<>(senderPid, receiverPid);
    }
}
