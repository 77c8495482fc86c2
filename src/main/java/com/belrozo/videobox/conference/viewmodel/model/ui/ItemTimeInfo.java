/*
 * Mutable name and description with start and end times. The times default to 0, and nothing here
 * checks their order, so an end time before the start time is stored as given.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ItemTimeInfo {
    String name;
    String description;
    private long startTime;
    private long endTime;

    public String getName() {
        return name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
