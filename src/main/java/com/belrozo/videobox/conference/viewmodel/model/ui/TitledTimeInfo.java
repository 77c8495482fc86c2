/*
 * Mutable title, subtitle and timestamp. The strings start null and the timestamp 0, and the
 * fields are package-private, so same-package code can write them directly.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class TitledTimeInfo {

    String title;
    String subtitle;
    long timestamp = 0L;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
