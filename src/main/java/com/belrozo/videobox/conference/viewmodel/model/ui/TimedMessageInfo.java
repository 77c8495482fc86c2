/*
 * Mutable message state holding a timestamp, visible and active flags, and text. These default to
 * 0, false, false and an empty string, so getText never returns null unless null is set. The
 * fields are package-private.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class TimedMessageInfo {
    long timestamp = 0L;
    boolean visible = false;
    boolean active = false;
    String text = "";

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getText() {
        return text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }
}
