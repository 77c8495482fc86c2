/*
 * Immutable snapshot of five recording flags covering the current user and others.
 * isRecordingActive combines three of them into one answer.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class RecordStatusInfo {
    private final boolean curUserRecording;
    private final boolean othersRecording;
    private final boolean cmrInConnecting;
    private final boolean cmrPaused;
    private final boolean hostOnlyCmrEnabled;

    public RecordStatusInfo(boolean curUserRecording,
                            boolean othersRecording,
                            boolean cmrInConnecting,
                            boolean cmrPaused,
                            boolean hostOnlyCmrEnabled) {
        this.curUserRecording = curUserRecording;
        this.othersRecording = othersRecording;
        this.cmrInConnecting = cmrInConnecting;
        this.cmrPaused = cmrPaused;
        this.hostOnlyCmrEnabled = hostOnlyCmrEnabled;
    }

    @Override
    public String toString() {
        return "ZmRecordStatusInfo{" +
                "isCurUserRecording=" + curUserRecording +
                ", isOthersRecording=" + othersRecording +
                ", isCMRInConnecting=" + cmrInConnecting +
                ", isCMRPaused=" + cmrPaused +
                ", isHostOnlyCMREnabled=" + hostOnlyCmrEnabled +
                '}';
    }

    public boolean isCMRInConnecting() {
        return cmrInConnecting;
    }

    public boolean isCMRPaused() {
        return cmrPaused;
    }

    public boolean isCurUserRecording() {
        return curUserRecording;
    }

    public boolean isHostOnlyCMREnabled() {
        return hostOnlyCmrEnabled;
    }

    public boolean isOthersRecording() {
        return othersRecording;
    }

    /**
     * && binds tighter than ||, so this reads curUserRecording || (!hostOnlyCmrEnabled &&
     * othersRecording). The current user's own recording always counts, while others' recording
     * counts only when hostOnlyCmrEnabled is false. Example: cur=false, others=true, hostOnly=true
     * gives false, and flipping hostOnly to false gives true. The connecting and paused flags play
     * no part.
     */
    public boolean isRecordingActive() {
        return curUserRecording || !hostOnlyCmrEnabled && othersRecording;
    }
}
