/* Helpers of the participant list that read state of the current meeting. */
package us.zoom.plist.util;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import com.google.protobuf.InvalidProtocolBufferException;

public final class PListUtils {
    private PListUtils() {
    }

    /** The raised hand of a user and when it was raised; null when the meeting has no answer. */
    @Nullable
    public static ConfAppProtos.RaiseHandTimeStampInfoProto getRaiseHandTimeStampInfo(long userId) {
        byte[] data = ConfInstManager.getInstance().getConfStatus().getRaiseHandTimeStampInfo(userId);
        if (data == null) {
            return null;
        }
        try {
            return ConfAppProtos.RaiseHandTimeStampInfoProto.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
