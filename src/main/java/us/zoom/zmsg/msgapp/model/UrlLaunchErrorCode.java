/*
 * Lists the URL launch error codes and lets them cross a Parcel. The Parcel holds the ordinal, not
 * the code. Because the codes skip 7 to 9 and 11, the two differ from
 * UrlLaunchError_SubCMCNotInChannel onward: code 10 is ordinal 7. Use fromNumber for raw codes,
 * and keep the Parcel path to writeToParcel paired with CREATOR.
 */
package us.zoom.zmsg.msgapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum UrlLaunchErrorCode implements Parcelable {
    UrlLaunchError_OK(0),
    UrlLaunchError_InValidProtocol(1),
    UrlLaunchError_InValidNonce(2),
    UrlLaunchError_WebRequestFailed(3),
    UrlLaunchError_UrlParse(4),
    UrlLaunchError_SessionNotFound(5),
    UrlLaunchError_MessageNotFound(6),
    UrlLaunchError_SubCMCNotInChannel(10),
    UrlLaunchError_Unknown(12);
    
    public static Creator<UrlLaunchErrorCode> CREATOR = new Creator<UrlLaunchErrorCode>() {
        public UrlLaunchErrorCode createFromParcel(Parcel source) {
            return UrlLaunchErrorCode.values()[source.readInt()];
        }

        public UrlLaunchErrorCode[] newArray(int size) {
            return new UrlLaunchErrorCode[size];
        }
    };
    
    private final long urlLaunchErrorCode;

    private UrlLaunchErrorCode(int errorCode) {
        this.urlLaunchErrorCode = errorCode;
    }

    /**
     * Matches on the code, not the ordinal. The values 7, 8, 9, 11 and any other unlisted value
     * return null.
     */
    public static UrlLaunchErrorCode fromNumber(long errorCode) {
        for (UrlLaunchErrorCode v : values()) {
            if (v.getChatProtEventType() == errorCode) {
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
        return this.urlLaunchErrorCode;
    }
}
