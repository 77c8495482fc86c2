/*
 * Tracks a timestamp with separate started and finished flags. The flags are independent booleans,
 * so both can be true or both false, and all three fields start at zero or false.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class TimedState {
    private long timestamp;
    private boolean started;
    private boolean finished;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

}
