/*
 * Layout description with a grid size fixed at construction, plus a mutable view mode, title, user
 * id list, and audio, video, shared and sharing flags.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

import java.util.ArrayList;
import java.util.List;

public class ViewModeInfo {
    private ZmConfViewMode viewMode = null;
    private String title = null;
    private List<Long> userIds;
    /**
     * Has no initializer, so like the other flags it starts false.
     */
    boolean videoEnabled;
    boolean audioEnabled = false;
    boolean shared = false;
    boolean sharing = false;
    private final int columnCount;
    private final int rowCount;

    /**
     * Takes rows before columns, the reverse of the field order. userIds starts as an empty list,
     * so getUserIds returns a non-null list unless setUserIds is given null.
     */
    public ViewModeInfo(int rows, int cols) {
        columnCount = cols;
        rowCount = rows;
        userIds = new ArrayList<>();
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setViewMode(ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getUserIds, and
     * the getter hands out this same list.
     */
    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public ZmConfViewMode getViewMode() {
        return viewMode;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public String getTitle() {
        return title;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isSharing() {
        return sharing;
    }
}
