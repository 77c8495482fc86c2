/*
 * Mutable status snapshot holding a view mode, connecting and rejoin flags, two rejoin resource
 * ids, audio and video mute flags, and an optional nested BOUIStatusInfo. Each setter replaces one
 * field, so callers fill in only what changed. By default showConnecting is true, the other flags
 * are false, the ids are 0, and the mode and nested info are null.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

public class UIStatusInfo {
    /**
     * Null until setViewMode is called; toString prints an empty string for a null mode instead of
     * calling name().
     */
    private ZmConfViewMode viewMode;
    private boolean showConnecting = true;
    private boolean showRejoin = false;
    /**
     * Both ids are plain ints with 0 as the default, and toString prints them as numbers rather
     * than resolved text.
     */
    private int rejoinTitleRes;
    private int rejoinMessageRes;
    private boolean audioMuted = false;
    private boolean videoMuted = false;
    /**
     * Optional: getBoUIStatusInfo returns null until this is set, so callers must check before
     * reading its flag or value.
     */
    private BOUIStatusInfo boUIStatusInfo = null;

    @Override
    public String toString() {
        // The nested info is appended through string concatenation, which prints "null" when it is
        // unset. BOUIStatusInfo declares no toString, so Object's default form appears otherwise.
        return "ZmUIStatusInfo{" +
                "mViewMode=" + (viewMode == null ? "" : viewMode.name()) +
                ", isShowConnecting=" + showConnecting +
                ", isShowRejoin=" + showRejoin +
                ", txtRejoinMsgTitle=" + rejoinTitleRes +
                ", txtRejoinMsgMessage=" + rejoinMessageRes +
                ", isAudioMuted=" + audioMuted +
                ", isVideoMuted=" + videoMuted +
                ", mBOUIStatusInfo=" + boUIStatusInfo +
                '}';
    }

    public BOUIStatusInfo getBoUIStatusInfo() {
        return boUIStatusInfo;
    }

    public void setRejoinMessageRes(int rejoinMessageRes) {
        this.rejoinMessageRes = rejoinMessageRes;
    }

    public void setViewMode(ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setBoUIStatusInfo(
            BOUIStatusInfo boUIStatusInfo) {
        this.boUIStatusInfo = boUIStatusInfo;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public int getRejoinMessageRes() {
        return rejoinMessageRes;
    }

    public void setRejoinTitleRes(int rejoinTitleRes) {
        this.rejoinTitleRes = rejoinTitleRes;
    }

    public void setShowConnecting(boolean showConnecting) {
        this.showConnecting = showConnecting;
    }

    public int getRejoinTitleRes() {
        return rejoinTitleRes;
    }

    public void setShowRejoin(boolean showRejoin) {
        this.showRejoin = showRejoin;
    }

    public ZmConfViewMode getViewMode() {
        return viewMode;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public boolean isShowConnecting() {
        return showConnecting;
    }

    public boolean isShowRejoin() {
        return showRejoin;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    /**
     * Static nested holder with a flag and an int value, false and 0 until set; nothing relates
     * the two.
     */
    public static class BOUIStatusInfo {
        private boolean flag;
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public boolean isFlag() {
            return flag;
        }
    }
}
