/* Gives access to the users of the conference instance the current scene shows. */
package com.belrozo.videobox.confapp.meeting.userhelper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmCmmUserMultiHelper {

    private static final ZmCmmUserMultiHelper instance = new ZmCmmUserMultiHelper();

    public static ZmCmmUserMultiHelper getInstance() {
        return instance;
    }

    @NonNull
    public CmmUserList getSceneInstUserSetting() {
        return ConfInstManager.getInstance().getUserList();
    }
}
