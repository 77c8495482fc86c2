/*
 * Protocol-buffer messages of the instant-messaging engine, in the protobuf wire format. Each
 * message holds the fields its callers use; other fields read by parseFrom are kept and written
 * back by toByteArray.
 */
package com.belrozo.videobox.ptapp;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;

public final class IMProtos {
    private IMProtos() {
    }

    private static final byte[] EMPTY = new byte[0];

    private interface FieldReader {
        /** Returns false for a field the message does not know. */
        boolean read(int tag, CodedInputStream in) throws IOException;
    }

    private interface FieldWriter {
        void write(CodedOutputStream out) throws IOException;
    }

    private static int tag(int field, int wireType) {
        return (field << 3) | wireType;
    }

    /** Reads every field of data and returns the encoded fields the reader did not take. */
    private static byte[] parse(byte[] data, FieldReader reader) throws InvalidProtocolBufferException {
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

    private static byte[] serialize(FieldWriter writer, byte[] unknownFields) {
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

    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (!value.isEmpty()) {
            out.writeString(field, value);
        }
    }

    private static final int LENGTH_DELIMITED = WireFormat.WIRETYPE_LENGTH_DELIMITED;
    private static final int VARINT = WireFormat.WIRETYPE_VARINT;

    public static final class PrevewGroupInfo {
        private byte[] unknownFields = EMPTY;

        private PrevewGroupInfo() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static PrevewGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PrevewGroupInfo message = new PrevewGroupInfo();
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    /** field 1: file_id */
    public static final class StickerInfo {
        private final String fileId;

        private StickerInfo(String fileId) {
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }

        public byte[] toByteArray() {
            return serialize(out -> writeString(out, 1, fileId), EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String fileId = "";

            private Builder() {
            }

            public Builder setFileId(String value) {
                fileId = value;
                return this;
            }

            public StickerInfo build() {
                return new StickerInfo(fileId);
            }
        }
    }

    /** field 1: repeated stickers */
    public static final class StickerInfoList {
        private final List<StickerInfo> stickers;

        private StickerInfoList(List<StickerInfo> stickers) {
            this.stickers = Collections.unmodifiableList(new ArrayList<>(stickers));
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                for (StickerInfo sticker : stickers) {
                    out.writeByteArray(1, sticker.toByteArray());
                }
            }, EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final List<StickerInfo> stickers = new ArrayList<>();

            private Builder() {
            }

            public Builder addStickers(StickerInfo value) {
                stickers.add(value);
                return this;
            }

            public StickerInfoList build() {
                return new StickerInfoList(stickers);
            }
        }
    }

    /**
     * Data a signature is fetched for.
     */
    public static final class SignatureData {
        private static final SignatureData DEFAULT_INSTANCE = new SignatureData();

        private SignatureData() {
        }

        public static SignatureData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
