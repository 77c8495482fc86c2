/*
 * Protocol-buffer messages of the meeting engine (conf app), in the protobuf wire format.
 */
package com.belrozo.videobox.confapp;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds only nested message types, each with a static parseFrom; the private constructor keeps the
 * holder itself from being instantiated.
 */
public final class ConfAppProtos {

    private ConfAppProtos() {
    }

    /**
     * One closed-caption message: 1 content, 2 speaker_id, 3 language, 4 audio_language,
     * 5 err_code.
     */
    public static final class CCMessage {
        /**
         * Defaults follow protobuf rules: a field missing from the bytes stays the empty string or
         * 0.
         */
        private String content = "";
        private long speakerId;
        private long language;
        private long audioLanguage;
        private int errCode;

        private CCMessage() {
        }

        public String getContent() {
            return content;
        }

        public long getSpeakerId() {
            return speakerId;
        }

        public long getLanguage() {
            return language;
        }

        public long getAudioLanguage() {
            return audioLanguage;
        }

        public int getErrCode() {
            return errCode;
        }

        @Override
        public String toString() {
            return "CCMessage{content=" + content + ", speakerId=" + speakerId + ", language=" + language
                    + ", audioLanguage=" + audioLanguage + ", errCode=" + errCode + '}';
        }

        /**
         * Reads tags until readTag returns 0 at the end of input. A tag is the field number
         * shifted left 3 bits, ORed with the wire type. So 10 is field 1 with wire type 2 (a
         * length-delimited string), 16 is field 2 with wire type 0 (a varint), and so on up to 40
         * for field 5. A repeated field overwrites the earlier value, so the last one wins.
         */
        public static CCMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCMessage message = new CCMessage();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    switch (tag) {
                        case 10: message.content = input.readString(); break;
                        case 16: message.speakerId = input.readInt64(); break;
                        case 24: message.language = input.readInt64(); break;
                        case 32: message.audioLanguage = input.readInt64(); break;
                        case 40: message.errCode = input.readInt32(); break;
                        // Unknown fields are skipped, so messages carrying extra fields still
                        // parse.
                        default: input.skipField(tag);
                    }
                }
            } catch (IOException e) {
                // Any read error, such as truncated data, is rethrown as the protobuf parse
                // exception that callers catch; only the message text is kept.
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }

    public static final class CmmAudioStatus {
        private long audiotype;
        private boolean isMuted;

        public long getAudiotype() {
            return audiotype;
        }

        public boolean getIsMuted() {
            return isMuted;
        }

        /**
         * Tag 8 is field 1, a varint read into audiotype. Tag 16 is field 2, a varint read as a
         * bool, where any nonzero value is true.
         */
        public static CmmAudioStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CmmAudioStatus message = new CmmAudioStatus();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    switch (tag) {
                        case 8: message.audiotype = input.readInt64(); break;
                        case 16: message.isMuted = input.readBool(); break;
                        // skipField returns false for an end-group tag; parsing then stops, and
                        // the fields read so far are returned.
                        default: if (!input.skipField(tag)) return message;
                    }
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }

    public static final class RaiseHandTimeStampInfoProto {
        private boolean raiseHand;
        private long raiseHandTimeStamp;

        public boolean getRaiseHand() {
            return raiseHand;
        }

        public long getRaiseHandTimeStamp() {
            return raiseHandTimeStamp;
        }

        /**
         * Same layout as CmmAudioStatus: field 1 (tag 8) is a bool and field 2 (tag 16) is an
         * int64 timestamp.
         */
        public static RaiseHandTimeStampInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            RaiseHandTimeStampInfoProto message = new RaiseHandTimeStampInfoProto();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    switch (tag) {
                        case 8: message.raiseHand = input.readBool(); break;
                        case 16: message.raiseHandTimeStamp = input.readInt64(); break;
                        default: if (!input.skipField(tag)) return message;
                    }
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }

    /** The video state of a user; the Java side only tells whether the engine has one. */
    public static final class CmmVideoStatus {
        /**
         * Walks every field only to check that the bytes are well formed, then returns an empty
         * object. A malformed message still throws, so CmmUser gets null for it.
         */
        public static CmmVideoStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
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
            return new CmmVideoStatus();
        }
    }
}
