/*
 * The protobuf wire work shared by this package's messages (IMProtos, PhoneProtos, ZMsgProtos): reading the fields a
 * message knows and keeping the others, writing them back.
 */
package com.belrozo.videobox.ptapp;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;

final class ProtoWire {
    private ProtoWire() {
    }

    static final byte[] EMPTY = new byte[0];

    interface FieldReader {
        /** Returns false for a field the message does not know. */
        boolean read(int tag, CodedInputStream in) throws IOException;
    }

    interface FieldWriter {
        void write(CodedOutputStream out) throws IOException;
    }

    static int tag(int field, int wireType) {
        return (field << 3) | wireType;
    }

    /** Reads every field of data and returns the encoded fields the reader did not take. */
    static byte[] parse(byte[] data, FieldReader reader) throws InvalidProtocolBufferException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            ByteArrayOutputStream unknownBytes = new ByteArrayOutputStream();
            CodedOutputStream unknown = CodedOutputStream.newInstance(unknownBytes);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (!reader.read(tag, in)) {
                    in.skipField(tag, unknown);
                }
            }
            unknown.flush();
            return unknownBytes.toByteArray();
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    static byte[] serialize(FieldWriter writer, byte[] unknownFields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.write(out);
            out.writeRawBytes(unknownFields);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (!value.isEmpty()) {
            out.writeString(field, value);
        }
    }

    static final int LENGTH_DELIMITED = WireFormat.WIRETYPE_LENGTH_DELIMITED;
    static final int VARINT = WireFormat.WIRETYPE_VARINT;
}
