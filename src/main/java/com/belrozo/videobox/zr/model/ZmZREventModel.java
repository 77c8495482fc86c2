/*
 * Serializable holder for one event record: four int codes (source, feature, location and name)
 * plus a context string and an error reason. Values are set only through setters and read back
 * through matching getters, with no validation. toString prints all six fields.
 */
package com.belrozo.videobox.zr.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ZmZREventModel implements Serializable {

    /**
     * There is no constructor that sets fields, so the ints read 0 and the strings read null until
     * their setters run.
     */
    private int eventSource;
    private int featureName;
    private int eventLocation;
    private int eventName;
    private String eventContext;

    private String errorReason;

    @Override
    public @NonNull String toString() {
        // Both string fields are wrapped in single quotes, so a null prints as 'null'.
        return "ZmZREventModel{" +
                "eventSource=" + eventSource +
                ", featureName=" + featureName +
                ", eventLocation=" + eventLocation +
                ", eventName=" + eventName +
                ", eventContext='" + eventContext + '\'' +
                ", errorReason='" + errorReason + '\'' +
                '}';
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getEventContext() {
        return eventContext;
    }

    public int getEventLocation() {
        return eventLocation;
    }

    public int getEventName() {
        return eventName;
    }

    public int getEventSource() {
        return eventSource;
    }

    public int getFeatureName() {
        return featureName;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setEventContext(String eventContext) {
        this.eventContext = eventContext;
    }

    public void setEventLocation(int eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventName(int eventName) {
        this.eventName = eventName;
    }

    public void setEventSource(int eventSource) {
        this.eventSource = eventSource;
    }

    public void setFeatureName(int featureName) {
        this.featureName = featureName;
    }
}
