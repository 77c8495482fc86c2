/*
 * Mutable description of one share option: an integer type, three display strings and an enabled
 * flag. All five are set in the constructor and each can be replaced afterwards.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ShareItemInfo {

    private int type;
    private String title;
    private String subtitle;
    private String description;
    private boolean enabled;

    /**
     * Parameters run type, title, subtitle, description, enabled; the body assigns description
     * before subtitle, but each value lands in its matching field. Strings are stored as given,
     * null included.
     */
    public ShareItemInfo(int type, String title, String subtitle, String description, boolean enabled) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
