/*
 * Mutable title with three independent flags: visible, ready and pinned. All flags start false and
 * the title null, and no setter changes more than one field.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ShowFlagInfo {
    private String title;
    private boolean visible;
    private boolean ready;
    private boolean pinned;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPinned() {
        return pinned;
    }
}
