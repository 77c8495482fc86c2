/*
 * Protocol-buffer messages of the instant-messaging engine, in the protobuf wire format. Each
 * message holds the fields its callers use; other fields read by parseFrom are kept and written
 * back by toByteArray.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

import static com.belrozo.videobox.ptapp.ProtoWire.*;

/**
 * Holds three messages, all encoded through ProtoWire. PrevewGroupInfo reads no field by name:
 * parse keeps every field it meets as raw bytes, and toByteArray returns a copy of them.
 * StickerInfo and StickerInfoList are only built, through their builders, and then written out,
 * with each sticker nested as one field 1 of the list. SignatureData has no fields and only a
 * shared default instance.
 */
public final class IMProtos {
    private IMProtos() {
    }

    public static final class PrevewGroupInfo {
        private byte[] unknownFields = EMPTY;

        private PrevewGroupInfo() {
        }

        public byte[] toByteArray() {
            // Returns a copy, so a caller that edits the returned array cannot change the bytes
            // this message holds.
            return unknownFields.clone();
        }

        public static PrevewGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PrevewGroupInfo message = new PrevewGroupInfo();
            // The reader takes no tag, so every field, with its tag, is copied into the kept bytes
            // in input order; empty data gives an empty array.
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
            // An empty fileId writes nothing, so a sticker built without setFileId serializes to
            // zero bytes; fileId must not be null here.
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
            // Copying the builder's list means stickers added to the builder after build do not
            // reach this message.
            this.stickers = Collections.unmodifiableList(new ArrayList<>(stickers));
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                for (StickerInfo sticker : stickers) {
                    // Each sticker is nested as field 1, length-delimited (tag 10 = 1 << 3 | 2),
                    // so two stickers give two field-1 entries in the order they were added.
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
