/*
 * Mutable enabled flag with a count, false and 0 by default; the count is not tied to the flag.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class CountedFlagInfo {

    private boolean enabled;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
