/*
 * Mutable visible and focused flags, both false by default and set independently, so focused may
 * be true while visible is false.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class DualFlagInfo {
    private boolean visible;
    private boolean focused;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }
}
