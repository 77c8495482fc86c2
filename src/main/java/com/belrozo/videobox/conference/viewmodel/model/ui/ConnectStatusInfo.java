/*
 * Connection status entry whose enabled flag and code are fixed at construction, while the label
 * and position can be set later and start as null and 0. The fields are package-private.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ConnectStatusInfo {

    final boolean enabled;
    final int code;
    String label;
    int position;

    public ConnectStatusInfo(boolean enabled, int code){
        this.enabled = enabled;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
