/*
 * A plain mutable holder for one link entry: a title, a description, a url and an enabled flag,
 * with a getter and setter for each and no checks. The strings start out null and enabled starts
 * out false until they are set.
 */
package com.belrozo.videobox.sidecar.model;

public class SidecarLinkItem {
    private String title;
    private String description;
    private String url;
    private boolean enabled = false;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
