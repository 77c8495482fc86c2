/*
 * The active-video UI object of one user; it carries the data of the video currently shown large.
 */
package com.belrozo.videobox.conference.viewmodel.model.proxy.ui;

import com.belrozo.videobox.conference.model.data.ActiveVideoData;

public class UserActiveVideoUI {

    private final ActiveVideoData activeVideoData;

    public UserActiveVideoUI(ActiveVideoData activeVideoData) {
        this.activeVideoData = activeVideoData;
    }

    public ActiveVideoData getActiveVideoData() {
        return activeVideoData;
    }
}
