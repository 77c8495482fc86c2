/*
 * Mutable single enabled flag, false until setEnabled(true) is called.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ToggleState {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
