/* Reads a user's audio state from the user list of one conference instance type. */
package com.belrozo.videobox.conference.helper;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public final class AudioStatusHelper {
    private AudioStatusHelper() {
    }

    @Nullable
    public static ConfAppProtos.CmmAudioStatus getAudioStatus(int confInstType, long userId) {
        CmmUser user = ConfInstManager.getInstance().getUserListByType(confInstType).getUserById(userId);
        return user == null ? null : user.getAudioStatusObj();
    }
}
