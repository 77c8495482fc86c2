/*
 * Mutable text with enabled and highlighted flags. Both flags start false and the text null, and
 * each setter changes one field only.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class TextFlagInfo {
    private boolean enabled = false;
    private String text;
    private boolean highlighted = false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
