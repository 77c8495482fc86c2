/*
 * Protocol-buffer messages describing meetings, in the protobuf wire format.
 */
package com.belrozo.videobox.ptapp;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds the meeting message that ConfApp decodes from the engine's bytes; only the meeting number
 * is read, and every other field is discarded.
 */
public final class MeetingInfoProtos {

    private MeetingInfoProtos() {
    }

    /**
     * One meeting: 1 meeting_number.
     */
    public static final class MeetingInfoProto {
        private long meetingNumber;

        private MeetingInfoProto() {
        }

        public long getMeetingNumber() {
            return meetingNumber;
        }

        public static MeetingInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            MeetingInfoProto message = new MeetingInfoProto();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                // readTag gives 0 at end of input, so empty data yields a message whose
                // meetingNumber is 0.
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    // Tag 8 is field 1 with wire type varint (1 << 3 | 0); the same field number
                    // sent with another wire type falls to skipField and is dropped.
                    if (tag == 8) {
                        message.meetingNumber = input.readInt64();
                    } else {
                        input.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return message;
        }
    }
}
