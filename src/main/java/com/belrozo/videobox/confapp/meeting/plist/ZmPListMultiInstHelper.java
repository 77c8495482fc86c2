/* Gives the participant list the conference instance it currently shows. */
package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmPListMultiInstHelper {

    private static final ZmPListMultiInstHelper instance = new ZmPListMultiInstHelper();

    /**
     * One Settings object is shared by all callers, and it stores nothing itself.
     */
    private final Settings currentSettings = new Settings();

    public static ZmPListMultiInstHelper getInstance() {
        return instance;
    }

    @NonNull
    public Settings getCurrentSettings() {
        return currentSettings;
    }

    public static class Settings {
        /**
         * Resolved on every call rather than cached, so it follows the engine's current instance.
         * Before a meeting it is a CmmConfInst with a zero handle that sends no commands and finds
         * no users.
         */
        @NonNull
        public IConfInst getConfInst() {
            return ConfInstManager.getInstance().getConfInst();
        }
    }
}
