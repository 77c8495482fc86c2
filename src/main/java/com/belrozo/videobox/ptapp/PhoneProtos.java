/*
 * Protocol-buffer messages of the phone system engine, in the protobuf wire format. Each message
 * holds the fields its callers use; other fields read by parseFrom are kept and written back by
 * toByteArray.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

import static com.belrozo.videobox.ptapp.ProtoWire.*;

/**
 * Holds phone messages decoded with ProtoWire.parse. Three of them read no field by name and keep
 * all input bytes, which toByteArray returns as a copy. The others pull out one or two fields by
 * exact tag and leave every remaining field in unknownFields; the list message decodes each nested
 * entry with that entry's own parseFrom. Absent fields read as empty strings, false, or an empty
 * list.
 */
public final class PhoneProtos {
    private PhoneProtos() {
    }

    public static final class OutboundCallerIDList {
        private byte[] unknownFields = EMPTY;

        private OutboundCallerIDList() {
        }

        public byte[] toByteArray() {
            // Returns a copy of the kept bytes, so callers cannot change this message through the
            // returned array.
            return unknownFields.clone();
        }

        public static OutboundCallerIDList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            OutboundCallerIDList message = new OutboundCallerIDList();
            // The reader accepts no tag, so every field lands in unknownFields in input order;
            // empty data keeps an empty array.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class CmmSIPVoiceMailSharedRelationshipProto {
        private byte[] unknownFields = EMPTY;

        private CmmSIPVoiceMailSharedRelationshipProto() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static CmmSIPVoiceMailSharedRelationshipProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CmmSIPVoiceMailSharedRelationshipProto message = new CmmSIPVoiceMailSharedRelationshipProto();
            // Same pass-through parse: nothing is read by name and all fields are kept.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    public static final class CmmSIPCallNomadicLocation {
        private byte[] unknownFields = EMPTY;

        private CmmSIPCallNomadicLocation() {
        }

        public byte[] toByteArray() {
            return unknownFields.clone();
        }

        public static CmmSIPCallNomadicLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CmmSIPCallNomadicLocation message = new CmmSIPCallNomadicLocation();
            // As above, every field of the input is kept unread.
            message.unknownFields = parse(data, (tag, in) -> false);
            return message;
        }
    }

    /** field 1: repeated relationship_list */
    public static final class CmmSIPVoiceMailSharedRelationshipProtoList {
        /**
         * Starts as an empty immutable list, so a message with no field 1 returns an empty list,
         * not null.
         */
        private List<CmmSIPVoiceMailSharedRelationshipProto> relationshipList = Collections.emptyList();
        private byte[] unknownFields = EMPTY;

        private CmmSIPVoiceMailSharedRelationshipProtoList() {
        }

        public List<CmmSIPVoiceMailSharedRelationshipProto> getRelationshipListList() {
            return relationshipList;
        }

        public static CmmSIPVoiceMailSharedRelationshipProtoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CmmSIPVoiceMailSharedRelationshipProtoList message = new CmmSIPVoiceMailSharedRelationshipProtoList();
            List<CmmSIPVoiceMailSharedRelationshipProto> list = new ArrayList<>();
            // The reader closes over the local list; each field-1 entry (tag 10) is decoded with
            // its own parseFrom and appended in input order, so duplicates are kept.
            message.unknownFields = parse(data, (tag, in) -> {
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    // A malformed entry throws InvalidProtocolBufferException here, which parse
                    // rethrows unchanged, so the whole list fails rather than one entry being
                    // dropped.
                    list.add(CmmSIPVoiceMailSharedRelationshipProto.parseFrom(in.readByteArray()));
                    return true;
                }
                return false;
            });
            // Wrapped only after parse finishes, so callers get a list they cannot modify.
            message.relationshipList = Collections.unmodifiableList(list);
            return message;
        }
    }

    /** field 1: id */
    public static final class PBXVoiceMailHistoryProto {
        private String id = "";
        private byte[] unknownFields = EMPTY;

        private PBXVoiceMailHistoryProto() {
        }

        public String getId() {
            return id;
        }

        public static PBXVoiceMailHistoryProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PBXVoiceMailHistoryProto message = new PBXVoiceMailHistoryProto();
            message.unknownFields = parse(data, (tag, in) -> {
                // Tag 10 is field 1, length-delimited; an id sent with another wire type is kept
                // in unknownFields and id stays empty. If field 1 appears twice, the last value
                // wins.
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    message.id = in.readString();
                    return true;
                }
                return false;
            });
            return message;
        }
    }

    /** field 1: forward_enabled, 2: forward_number */
    public static final class MitelCFConfigProto {
        private boolean forwardEnabled;
        private String forwardNumber = "";
        private byte[] unknownFields = EMPTY;

        private MitelCFConfigProto() {
        }

        public boolean getForwardEnabled() {
            return forwardEnabled;
        }

        public String getForwardNumber() {
            return forwardNumber;
        }

        public static MitelCFConfigProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            MitelCFConfigProto message = new MitelCFConfigProto();
            message.unknownFields = parse(data, (tag, in) -> {
                // Tag 8 (1 << 3 | 0) carries the flag as a varint and tag 18 (2 << 3 | 2) carries
                // the number as a string; readBool treats any non-zero varint as true.
                if (tag == tag(1, VARINT)) {
                    message.forwardEnabled = in.readBool();
                } else if (tag == tag(2, LENGTH_DELIMITED)) {
                    message.forwardNumber = in.readString();
                } else {
                    // Returning false hands the field to parse, which copies it into
                    // unknownFields.
                    return false;
                }
                return true;
            });
            return message;
        }
    }

    /** field 1: message */
    public static final class MitelCFSubmitResultProto {
        private String message = "";
        private byte[] unknownFields = EMPTY;

        private MitelCFSubmitResultProto() {
        }

        public String getMessage() {
            return message;
        }

        public static MitelCFSubmitResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Named result because the message's own field is called message.
            MitelCFSubmitResultProto result = new MitelCFSubmitResultProto();
            result.unknownFields = parse(data, (tag, in) -> {
                // Tag 10 is field 1, length-delimited; every other field is kept raw.
                if (tag == tag(1, LENGTH_DELIMITED)) {
                    result.message = in.readString();
                    return true;
                }
                return false;
            });
            return result;
        }
    }
}
