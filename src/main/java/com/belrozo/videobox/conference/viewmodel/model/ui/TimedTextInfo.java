/*
 * Mutable timestamp, flag and text, all set in the constructor and each replaceable through its
 * setter. Nothing links the timestamp to the text, and null text is stored as given.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class TimedTextInfo {
    private long timestamp;
    private boolean flag;
    private String text;

    public TimedTextInfo(long timestamp, boolean flag, String text) {
        this.timestamp = timestamp;
        this.flag = flag;
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
