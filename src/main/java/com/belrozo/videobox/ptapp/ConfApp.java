/*
 * Java side of the engine's meeting (conf) app.
 */
package com.belrozo.videobox.ptapp;

import com.google.protobuf.InvalidProtocolBufferException;

public class ConfApp {

    /**
     * @return serialization of MeetingInfoProtos.MeetingInfoProto, or null when no meeting is active
     */
    private native byte[] getActiveMeetingItemImpl();

    /**
     * The meeting in progress, or null when there is none or its data can't be read.
     */
    public MeetingInfoProtos.MeetingInfoProto getActiveMeetingItem() {
        byte[] data = getActiveMeetingItemImpl();
        if (data == null) {
            return null;
        }
        try {
            return MeetingInfoProtos.MeetingInfoProto.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
