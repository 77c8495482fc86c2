/*
 * Messages of the app-panel engine, in the protocol-buffer wire format. The Java side only passes
 * them on, so each keeps its encoded fields as they came.
 */
package us.zoom.zapp.protos;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ZappProtos {
    private ZappProtos() {
    }

    private static byte[] checkWireFormat(byte[] data) throws InvalidProtocolBufferException {
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return data.clone();
    }

    /** The statuses of the sidecar's call-to-action buttons. */
    public static final class CTAStatusList {
        private final byte[] fields;

        private CTAStatusList(byte[] fields) {
            this.fields = fields;
        }

        public byte[] toByteArray() {
            return fields.clone();
        }

        public static CTAStatusList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new CTAStatusList(checkWireFormat(data));
        }
    }

    /** What the sidecar asks the user to confirm. */
    public static final class ZappSidecarConfirmInfo {
        private final byte[] fields;

        private ZappSidecarConfirmInfo(byte[] fields) {
            this.fields = fields;
        }

        public byte[] toByteArray() {
            return fields.clone();
        }

        public static ZappSidecarConfirmInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new ZappSidecarConfirmInfo(checkWireFormat(data));
        }
    }
}
