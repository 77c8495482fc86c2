/*
 * Protocol-buffer messages of the client engine (PT app), in the protobuf wire format.
 */
package com.belrozo.videobox.ptapp;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds three read-only messages decoded straight from engine bytes with CodedInputStream. Each
 * parseFrom walks the tags until readTag returns 0, stores the fields it matches by exact tag, and
 * discards every other field with skipField, so nothing unknown is kept or written back. String
 * fields start as empty strings, and numbers and booleans as 0 and false, so an absent field reads
 * as that default.
 */
public final class PTAppProtos {

    private PTAppProtos() {
    }

    /**
     * A personal room: 1 type, 2 name, 3 email, 4 display_name, 5 device_id, 6 jid, 7 resource_id.
     */
    public static final class PZRInfo {
        private int type;
        private String name = "";
        private String email = "";
        private String displayName = "";
        private String deviceId = "";
        private String jid = "";
        private String resourceId = "";

        private PZRInfo() {
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getJid() {
            return jid;
        }

        public String getResourceId() {
            return resourceId;
        }

        public static PZRInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PZRInfo message = new PZRInfo();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                // The loop reads until readTag returns 0 at end of data; a field seen twice keeps
                // its last value, and empty data leaves every getter at its default.
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    // Each case is a full tag, the field number shifted left three bits OR the
                    // wire type: 8 is field 1 as varint, 18 is field 2 length-delimited, up to 58
                    // for field 7 (7 << 3 | 2).
                    switch (tag) {
                        case 8: message.type = input.readInt32(); break;
                        case 18: message.name = input.readString(); break;
                        case 26: message.email = input.readString(); break;
                        case 34: message.displayName = input.readString(); break;
                        case 42: message.deviceId = input.readString(); break;
                        case 50: message.jid = input.readString(); break;
                        case 58: message.resourceId = input.readString(); break;
                        // A known field number with an unexpected wire type, such as name sent as
                        // a varint (tag 16), lands here and is skipped, leaving name empty.
                        default: input.skipField(tag);
                    }
                }
            } catch (IOException e) {
                // Any read failure, including malformed data, leaves as an
                // InvalidProtocolBufferException carrying the original message; no partly filled
                // object is returned.
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }

    /**
     * A detected room: 1 room_name, 2 room_jid, 3 sharing_code, 4 domain, 5 room_extension_number,
     * 6 resource_id, 7 is_pzr, 8 is_support_paired_whiteboard, 9 is_zr_support_connectchannel.
     */
    public static final class DetectZoomRoomResponse {
        private String roomName = "";
        private String roomJid = "";
        private String sharingCode = "";
        private String domain = "";
        private String roomExtensionNumber = "";
        private String resourceId = "";
        private boolean isPzr;
        private boolean isSupportPairedWhiteboard;
        private boolean isZrSupportConnectchannel;

        private DetectZoomRoomResponse() {
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomJid() {
            return roomJid;
        }

        public String getSharingCode() {
            return sharingCode;
        }

        public String getDomain() {
            return domain;
        }

        public String getRoomExtensionNumber() {
            return roomExtensionNumber;
        }

        public String getResourceId() {
            return resourceId;
        }

        public boolean getIsPzr() {
            return isPzr;
        }

        public boolean getIsSupportPairedWhiteboard() {
            return isSupportPairedWhiteboard;
        }

        public boolean getIsZrSupportConnectchannel() {
            return isZrSupportConnectchannel;
        }

        public static DetectZoomRoomResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            DetectZoomRoomResponse message = new DetectZoomRoomResponse();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                // Same walk as in PZRInfo.parseFrom: the last value of a repeated field wins and
                // unmatched tags are discarded.
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    switch (tag) {
                        // Fields 1 to 6 are strings, with tags 10 through 50 in steps of 8 (field
                        // << 3 | 2); for example roomJid is 2 << 3 | 2 = 18.
                        case 10: message.roomName = input.readString(); break;
                        case 18: message.roomJid = input.readString(); break;
                        case 26: message.sharingCode = input.readString(); break;
                        case 34: message.domain = input.readString(); break;
                        case 42: message.roomExtensionNumber = input.readString(); break;
                        case 50: message.resourceId = input.readString(); break;
                        // Fields 7 to 9 are varint booleans: 7 << 3 | 0 = 56, then 64 and 72; any
                        // non-zero varint reads as true.
                        case 56: message.isPzr = input.readBool(); break;
                        case 64: message.isSupportPairedWhiteboard = input.readBool(); break;
                        case 72: message.isZrSupportConnectchannel = input.readBool(); break;
                        // Unmatched tags, including a known number arriving with another wire
                        // type, are skipped and not kept.
                        default: input.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }

    /**
     * Meeting details of a room: 1 meeting_psw.
     */
    public static final class ZmCMeetingInfo {
        private String meetingPsw = "";

        private ZmCMeetingInfo() {
        }

        public String getMeetingPsw() {
            return meetingPsw;
        }

        public static ZmCMeetingInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ZmCMeetingInfo message = new ZmCMeetingInfo();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    // Tag 10 is field 1, length-delimited; any other field is skipped, so the
                    // password stays empty when it is absent.
                    if (tag == 10) {
                        message.meetingPsw = input.readString();
                    } else {
                        input.skipField(tag);
                    }
                }
            } catch (IOException e) {
                // A read failure becomes an InvalidProtocolBufferException carrying the cause's
                // message.
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }
}
