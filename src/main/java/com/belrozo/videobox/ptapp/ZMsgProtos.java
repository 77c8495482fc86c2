/*
 * Protocol-buffer messages exchanged with the messaging engine, in the protobuf wire format. Each
 * message holds the fields its callers use; every other field read by parseFrom is kept as is and
 * written back by toByteArray, so a message passes through unchanged.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

import static com.belrozo.videobox.ptapp.ProtoWire.*;

/**
 * Holds messaging messages in three shapes, all encoded through ProtoWire. Opaque ones such as
 * FontStyleItem read no field by name and return their input bytes from toByteArray.
 * Read-and-write ones such as ZCustomEmojiInfo, ZVisibleMsgItem and MsgFileInfo decode known
 * fields by exact tag, and on write emit the known fields first and the kept bytes after. Request
 * ones such as RemoveStatusPara, MessageBriefInfo, FetchOriginalMsgParam and ChatAppComposeContext
 * are only built and written, with no kept bytes. Writers skip a field holding its default (empty
 * string, 0, false), so a default value and an absent field encode the same.
 */
public final class ZMsgProtos {
    private ZMsgProtos() {
    }

    public static final class FontStyleItem {
        private byte[] unknownFields = EMPTY;

        private FontStyleItem() {
        }

        public byte[] toByteArray() {
            // Returns a copy, so changing the array leaves this message's bytes as they were.
            return unknownFields.clone();
        }

        public static FontStyleItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            FontStyleItem message = new FontStyleItem();
            // No tag is taken, so every field of data is kept in input order; empty data gives an
            // empty array, and toByteArray then returns zero bytes.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class ChatAppMessagePreviewV2 {
        private byte[] unknownFields = EMPTY;

        private ChatAppMessagePreviewV2() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static ChatAppMessagePreviewV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ChatAppMessagePreviewV2 message = new ChatAppMessagePreviewV2();
            // Same pass-through parse as FontStyleItem: the preview's fields are kept unread.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class IndividualChanStatusDataSyncResult {
        private byte[] unknownFields = EMPTY;

        private IndividualChanStatusDataSyncResult() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static IndividualChanStatusDataSyncResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            IndividualChanStatusDataSyncResult message = new IndividualChanStatusDataSyncResult();
            // Every field is kept raw; nothing here reads the sync result by field.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class IndividualChanStatusUpdatedResult {
        private byte[] unknownFields = EMPTY;

        private IndividualChanStatusUpdatedResult() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static IndividualChanStatusUpdatedResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            IndividualChanStatusUpdatedResult message = new IndividualChanStatusUpdatedResult();
            // Same as the sync result: the whole input is kept and returned by toByteArray.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class ClientCustomEmoji {
        private byte[] unknownFields = EMPTY;

        private ClientCustomEmoji() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static ClientCustomEmoji parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ClientCustomEmoji message = new ClientCustomEmoji();
            // Kept unread, so an emoji can be decoded and encoded again with all of its fields.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class CustomEmojiSearchFilter {
        private byte[] unknownFields = EMPTY;

        private CustomEmojiSearchFilter() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static CustomEmojiSearchFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CustomEmojiSearchFilter message = new CustomEmojiSearchFilter();
            // Same pass-through parse; the filter's fields are never read here.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class NewBadgeItemInfo {
        private byte[] unknownFields = EMPTY;

        private NewBadgeItemInfo() {
        }

        /**
         * These bytes become the payload of one length-delimited field-1 entry each when
         * RemoveStatusPara writes its list.
         */
        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static NewBadgeItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            NewBadgeItemInfo message = new NewBadgeItemInfo();
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    /** field 1: file_id */
    public static final class ZCustomEmojiInfo {
        /**
         * Empty until field 1 is read; an empty id is omitted again on write.
         */
        private String fileId = "";
        private byte[] unknownFields = EMPTY;

        private ZCustomEmojiInfo() {
        }

        public String getFileId() {
            return fileId;
        }

        public byte[] toByteArray() {
            // Known field first, kept fields after: input that has an unknown field before a
            // non-empty field 1 comes back with field 1 moved to the front.
            return serialize(out -> writeString(out, 1, fileId), unknownFields);
        }

        public static ZCustomEmojiInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ZCustomEmojiInfo message = new ZCustomEmojiInfo();
            message.unknownFields = parse(data, (tag, in) -> {
                // Tag 10 is field 1, length-delimited; a repeated field 1 leaves the last value,
                // and earlier values are not kept anywhere.
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    message.fileId = in.readString();
                    return true;
                }
                return false;
            });
            return message;
        }
    }

    /** field 1: repeated custom_emojis */
    public static final class ZCustomEmojiInfoList {
        /**
         * Empty immutable list until parseFrom sets it, so getCustomEmojisList never returns null.
         */
        private List<ZCustomEmojiInfo> customEmojis = Collections.emptyList();
        private byte[] unknownFields = EMPTY;

        private ZCustomEmojiInfoList() {
        }

        public List<ZCustomEmojiInfo> getCustomEmojisList() {
            return customEmojis;
        }

        public byte[] toByteArray() {
            // Each emoji is re-encoded with its own toByteArray and written as field 1 in list
            // order, before the list's kept fields.
            return serialize(out -> {
                for (ZCustomEmojiInfo emoji : customEmojis) {
                    out.writeByteArray(1, emoji.toByteArray());
                }
            }, unknownFields);
        }

        public static ZCustomEmojiInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ZCustomEmojiInfoList message = new ZCustomEmojiInfoList();
            List<ZCustomEmojiInfo> emojis = new ArrayList<>();
            // Each field-1 entry is decoded on its own; a bad entry throws through parse and fails
            // the whole list.
            message.unknownFields = parse(data, (tag, in) -> {
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    // readByteArray takes the entry's length prefix and bytes; the nested
                    // parseFrom keeps the entry's own unknown fields.
                    emojis.add(ZCustomEmojiInfo.parseFrom(in.readByteArray()));
                    return true;
                }
                return false;
            });
            message.customEmojis = Collections.unmodifiableList(emojis);
            return message;
        }
    }

    /** field 2: code */
    public static final class RequestIdResponse {
        /**
         * Stays 0 when field 2 is absent.
         */
        private int code;
        private byte[] unknownFields = EMPTY;

        private RequestIdResponse() {
        }

        public int getCode() {
            return code;
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                // Zero is the default and is not written. For code 5 the output starts with tag 16
                // (2 << 3 | 0) and varint 5, followed by the kept bytes.
                if (code != 0) {
                    out.writeInt32(2, code);
                }
            }, unknownFields);
        }

        public static RequestIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            RequestIdResponse message = new RequestIdResponse();
            message.unknownFields = parse(data, (tag, in) -> {
                // Only field 2 as a varint is read; field 1 or any other field is kept raw.
                if (tag == tag(2, VARINT)) {
                    message.code = in.readInt32();
                    return true;
                }
                return false;
            });
            return message;
        }

        /**
         * Copies code and takes the prototype's kept bytes by reference, so a rebuilt message
         * keeps every unread field. For example, parsing field 2 = 1 plus some field 5, then
         * calling setCode(3) and building, writes tag 16 with 3 followed by the same field-5
         * bytes.
         */
        public static Builder newBuilder(RequestIdResponse prototype) {
            Builder builder = new Builder();
            builder.code = prototype.code;
            builder.unknownFields = prototype.unknownFields;
            return builder;
        }

        public static final class Builder {
            private int code;
            private byte[] unknownFields = EMPTY;

            private Builder() {
            }

            public Builder setCode(int value) {
                code = value;
                return this;
            }

            /**
             * Each build makes a new message from the builder's current values; the kept-bytes
             * array is shared between them, not copied.
             */
            public RequestIdResponse build() {
                RequestIdResponse message = new RequestIdResponse();
                message.code = code;
                message.unknownFields = unknownFields;
                return message;
            }
        }
    }

    /** field 1: repeated new_badge_item_infos, 2: feature_type, 3: remove_all_space_channel_new_badge */
    public static final class RemoveStatusPara {
        private final List<NewBadgeItemInfo> newBadgeItemInfos;
        private final int featureType;
        private final boolean removeAllSpaceChannelNewBadge;

        private RemoveStatusPara(Builder builder) {
            // Copied from the builder, so items added after build do not change this message.
            newBadgeItemInfos = Collections.unmodifiableList(new ArrayList<>(builder.newBadgeItemInfos));
            featureType = builder.featureType;
            removeAllSpaceChannelNewBadge = builder.removeAllSpaceChannelNewBadge;
        }

        public byte[] toByteArray() {
            // Writes field 1 once per badge item in order, then the feature type only when it is
            // non-zero, then field 3 as true only when it is set; false and 0 are left out.
            return serialize(out -> {
                for (NewBadgeItemInfo info : newBadgeItemInfos) {
                    // Each item's kept bytes become the payload of a length-delimited field 1 (tag
                    // 10).
                    out.writeByteArray(1, info.toByteArray());
                }
                if (featureType != 0) {
                    out.writeInt32(2, featureType);
                }
                if (removeAllSpaceChannelNewBadge) {
                    out.writeBool(3, true);
                }
            }, EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final List<NewBadgeItemInfo> newBadgeItemInfos = new ArrayList<>();
            private int featureType;
            private boolean removeAllSpaceChannelNewBadge;

            private Builder() {
            }

            /**
             * Appends in the iterable's order; calling it twice adds both batches, and duplicates
             * stay.
             */
            public Builder addAllNewBadgeItemInfos(Iterable<? extends NewBadgeItemInfo> values) {
                for (NewBadgeItemInfo value : values) {
                    newBadgeItemInfos.add(value);
                }
                return this;
            }

            public Builder setFeatureType(int value) {
                featureType = value;
                return this;
            }

            public Builder setRemoveAllSpaceChannelNewBadge(boolean value) {
                removeAllSpaceChannelNewBadge = value;
                return this;
            }

            public RemoveStatusPara build() {
                return new RemoveStatusPara(this);
            }
        }
    }

    /** field 1: msg_id, 2: session_id, 3: timestamp */
    public static final class MessageBriefInfo {
        private final String msgId;
        private final String sessionId;
        private final long timestamp;

        private MessageBriefInfo(Builder builder) {
            // Copies the builder's values; later builder calls do not reach this message.
            msgId = builder.msgId;
            sessionId = builder.sessionId;
            timestamp = builder.timestamp;
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                // Empty ids are omitted; both strings must be set to non-null values or left at
                // their empty defaults, since writeString calls isEmpty on them.
                writeString(out, 1, msgId);
                writeString(out, 2, sessionId);
                // A timestamp of 0 is treated as absent and not written.
                if (timestamp != 0) {
                    out.writeInt64(3, timestamp);
                }
            }, EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Empty-string defaults let toByteArray skip fields the caller never set.
             */
            private String msgId = "";
            private String sessionId = "";
            private long timestamp;

            private Builder() {
            }

            public Builder setMsgId(String value) {
                msgId = value;
                return this;
            }

            public Builder setSessionId(String value) {
                sessionId = value;
                return this;
            }

            public Builder setTimestamp(long value) {
                timestamp = value;
                return this;
            }

            public MessageBriefInfo build() {
                return new MessageBriefInfo(this);
            }
        }
    }

    /** field 1: note_msg_info, 2: org_msg_info */
    public static final class FetchOriginalMsgParam {
        private final MessageBriefInfo noteMsgInfo;
        private final MessageBriefInfo orgMsgInfo;

        private FetchOriginalMsgParam(Builder builder) {
            noteMsgInfo = builder.noteMsgInfo;
            orgMsgInfo = builder.orgMsgInfo;
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                // A missing sub-message is left out, but a set one is always written, even when
                // empty: a MessageBriefInfo with all defaults encodes to zero bytes and still
                // yields field 1 as tag 10 with length 0.
                if (noteMsgInfo != null) {
                    out.writeByteArray(1, noteMsgInfo.toByteArray());
                }
                if (orgMsgInfo != null) {
                    out.writeByteArray(2, orgMsgInfo.toByteArray());
                }
            }, EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Null until set; toByteArray omits whichever of the two stays null.
             */
            private MessageBriefInfo noteMsgInfo;
            private MessageBriefInfo orgMsgInfo;

            private Builder() {
            }

            public Builder setNoteMsgInfo(MessageBriefInfo value) {
                noteMsgInfo = value;
                return this;
            }

            public Builder setOrgMsgInfo(MessageBriefInfo value) {
                orgMsgInfo = value;
                return this;
            }

            public FetchOriginalMsgParam build() {
                return new FetchOriginalMsgParam(this);
            }
        }
    }

    /** field 1: session_id, 2: msg_id */
    public static final class ZVisibleMsgItem {
        private String sessionId = "";
        private String msgId = "";
        private byte[] unknownFields = EMPTY;

        private ZVisibleMsgItem() {
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMsgId() {
            return msgId;
        }

        public byte[] toByteArray() {
            // Writes the two known strings first and then the kept bytes, so field order can
            // differ from the input.
            return serialize(out -> {
                writeString(out, 1, sessionId);
                writeString(out, 2, msgId);
            }, unknownFields);
        }

        public static ZVisibleMsgItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ZVisibleMsgItem message = new ZVisibleMsgItem();
            message.unknownFields = parse(data, (tag, in) -> {
                // Tag 10 is session id (field 1) and tag 18 is msg id (field 2), both
                // length-delimited; either one sent with another wire type is kept raw instead.
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    message.sessionId = in.readString();
                } else if (tag == tag(2, LENGTH_DELIMITED)) {
                    message.msgId = in.readString();
                } else {
                    // False lets parse copy the field into unknownFields.
                    return false;
                }
                return true;
            });
            return message;
        }
    }

    /** field 1: repeated items */
    public static final class ZVisibleMsgInfoItemParam {
        private final List<ZVisibleMsgItem> items;

        private ZVisibleMsgInfoItemParam(Builder builder) {
            // Copied so the message keeps only the items present at build time.
            items = Collections.unmodifiableList(new ArrayList<>(builder.items));
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                for (ZVisibleMsgItem item : items) {
                    // Each item writes its two strings and its own kept fields, nested as field 1.
                    out.writeByteArray(1, item.toByteArray());
                }
            }, EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final List<ZVisibleMsgItem> items = new ArrayList<>();

            private Builder() {
            }

            public Builder addItems(ZVisibleMsgItem value) {
                // Null is rejected when added, so toByteArray never meets a null item in the loop.
                if (value == null) {
                    throw new NullPointerException();
                }
                items.add(value);
                return this;
            }

            public ZVisibleMsgInfoItemParam build() {
                return new ZVisibleMsgInfoItemParam(this);
            }
        }
    }

    /** field 1: session_id, 2: msg_id, 3: file_index */
    public static final class MsgFileInfo {
        private String sessionId = "";
        private String msgId = "";
        private long fileIndex;
        private byte[] unknownFields = EMPTY;

        private MsgFileInfo() {
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMsgId() {
            return msgId;
        }

        public long getFileIndex() {
            return fileIndex;
        }

        public byte[] toByteArray() {
            // Known fields in the order 1, 2, 3, then the kept bytes; empty strings and a zero
            // file index are omitted.
            return serialize(out -> {
                writeString(out, 1, sessionId);
                writeString(out, 2, msgId);
                if (fileIndex != 0) {
                    out.writeInt64(3, fileIndex);
                }
            }, unknownFields);
        }

        public static MsgFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            MsgFileInfo message = new MsgFileInfo();
            message.unknownFields = parse(data, (tag, in) -> {
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    message.sessionId = in.readString();
                } else if (tag == tag(2, LENGTH_DELIMITED)) {
                    message.msgId = in.readString();
                } else if (tag == tag(3, VARINT)) {
                    message.fileIndex = in.readInt64();
                } else {
                    // Any other tag, or a known number with another wire type, is kept raw.
                    return false;
                }
                return true;
            });
            return message;
        }
    }

    /** field 1: content, 2: compose, 3: selected_compose */
    public static final class ChatAppComposeContext {
        private String content = "";
        private String compose = "";
        private String selectedCompose = "";

        private ChatAppComposeContext() {
        }

        public byte[] toByteArray() {
            // Empty strings write nothing, so a context with no text set encodes to zero bytes;
            // each value must be non-null for writeString.
            return serialize(out -> {
                writeString(out, 1, content);
                writeString(out, 2, compose);
                writeString(out, 3, selectedCompose);
            }, EMPTY);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * A scratch message that collects values; build copies them into a fresh one, so
             * setting more values after build leaves earlier results alone.
             */
            private final ChatAppComposeContext message = new ChatAppComposeContext();

            private Builder() {
            }

            public Builder setContent(String value) {
                message.content = value;
                return this;
            }

            public Builder setCompose(String value) {
                message.compose = value;
                return this;
            }

            public Builder setSelectedCompose(String value) {
                message.selectedCompose = value;
                return this;
            }

            public ChatAppComposeContext build() {
                // Each call makes a new message, so one builder can produce several independent
                // contexts.
                ChatAppComposeContext built = new ChatAppComposeContext();
                built.content = message.content;
                built.compose = message.compose;
                built.selectedCompose = message.selectedCompose;
                return built;
            }
        }
    }
}
