/*
 * Holds one room entry copied from a PZRInfo protobuf, plus presence values and an inMeeting flag
 * that callers set after construction. isRoomInMeeting combines that flag with the static presence
 * rule isInMeeting, which PairedRoomInfo also applies to its own presence fields.
 */
package com.belrozo.videobox.zr.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.io.Serializable;

import us.zoom.core.helper.Logger;

public class PZRItem implements Serializable {

    private static final String TAG = "PZRItem";
    public String name;
    public String email;
    public String displayName;
    public String deviceId;
    private int type;
    /**
     * The constructor always overwrites this "" default with item.getJid().
     */
    public String jid = "";
    /**
     * presence and presenceStatus are not set by the constructor. They stay 0 until assigned, and
     * isInMeeting treats 0 as not in a meeting.
     */
    public int presence;
    public int presenceStatus;
    @Nullable
    private String resourceId;
    public boolean inMeeting;

    /**
     * Copies every proto field except presence, and does not check item for null.
     */
    public PZRItem(PTAppProtos.PZRInfo item) {
        type = item.getType();
        name = item.getName();
        email = item.getEmail();
        displayName = item.getDisplayName();
        deviceId = item.getDeviceId();
        jid = item.getJid();
        resourceId = item.getResourceId();
    }


    /**
     * Logs at error level on every call. Example: inMeeting false, presence 2 and status 4 gives
     * true.
     */
    public boolean isRoomInMeeting() {
        Logger.e(TAG,
                "isRoomInMeeting, [PZRItem]mPresence=" + presence + ";mPresenceStatus=" + presenceStatus);
        return inMeeting || isInMeeting(presence, presenceStatus);
    }

    @Override
    public @NonNull String toString() {
        return "ZRItem{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", displayName='" + displayName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", jid='" + jid + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", presence=" + presence +
                '}';
    }

    /**
     * True only when presence is 2 and the status is 0, 1 or 4. For example, (2, 3) and (1, 1)
     * both give false.
     */
    public static boolean isInMeeting(int presence, int presenceStatus) {
        if (presence != 2) {
            return false;
        } else {
            return (presenceStatus == 1 || presenceStatus == 0 || presenceStatus == 4);
        }
    }


    public String getDeviceId() {
        return deviceId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public int getPresence() {
        return presence;
    }

    @Nullable
    public String getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    /**
     * resourceId is the only constructor-copied field that has a setter, and it may be set to
     * null.
     */
    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }
}
