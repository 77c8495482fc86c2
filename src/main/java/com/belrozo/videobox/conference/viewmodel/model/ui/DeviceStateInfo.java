/*
 * Mutable on/off state for camera, microphone, recording and sharing, all false until set. The
 * four flags are independent: nothing here makes one depend on another, so each must be set from
 * its own source.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class DeviceStateInfo {

    private boolean cameraOn = false;
    private boolean micOn = false;
    private boolean recording = false;
    private boolean sharing = false;

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public boolean isMicOn() {
        return micOn;
    }
}
