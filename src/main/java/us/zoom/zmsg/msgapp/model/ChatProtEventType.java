/*
 * Lists the chat protocol event kinds, each with a numeric code, and lets them cross a Parcel. The
 * codes run 0 to 5 in declaration order, so the ordinal that writeToParcel writes and CREATOR
 * reads back always equals the code.
 */
package us.zoom.zmsg.msgapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ChatProtEventType implements Parcelable {
    PT_CHATPROTOCOL_ACTIVATESESSION(0),
    PT_CHATPROTOCOL_SHOWLOGINUI(1),
    PT_CHATPROTOCOL_SWITCHACCOUNTDLG(2),
    PT_CHATPROTOCOL_URLLAUNCHFAILED(3),
    PT_CHATPROTOCOL_ACTIVATCONTACT(4),
    PT_CHATPROTOCOL_INVITECONTACT(5);
    
    public static Creator<ChatProtEventType> CREATOR = new Creator<ChatProtEventType>() {
        public ChatProtEventType createFromParcel(Parcel source) {
            return ChatProtEventType.values()[source.readInt()];
        }

        public ChatProtEventType[] newArray(int size) {
            return new ChatProtEventType[size];
        }
    };
    
    private final long chatProtEventType;

    private ChatProtEventType(int chatProtEventType) {
        this.chatProtEventType = chatProtEventType;
    }

    /**
     * Scans every constant for a matching code, so 4 gives PT_CHATPROTOCOL_ACTIVATCONTACT. Any
     * value outside 0 to 5 returns null, and callers must check for it.
     */
    public static ChatProtEventType fromNumber(long type) {
        for (ChatProtEventType v : values()) {
            if (v.getChatProtEventType() == type) {
                return v;
            }
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public long getChatProtEventType() {
        return this.chatProtEventType;
    }
}
