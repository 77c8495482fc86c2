/*
 * Carries four flags, visibility and focus, each tracked separately for a waiting view and a
 * sharing view. All start false and each setter changes exactly one of them. Nothing ties them
 * together, so a view can be marked focused while not visible, and any rule linking the flags is
 * left to callers. toString labels each flag for logging.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class PresentRoomUIInfo {
    private boolean visibleForWaitingView;

    private boolean visibleForSharingView;

    private boolean focusForWaitingView;

    private boolean focusForSharingView;

    @Override
    public String toString() {
        return "ZmPresentRoomUIInfo{" +
                "isVisibleForWaitingView=" + visibleForWaitingView +
                ", isVisibleForSharingView=" + visibleForSharingView +
                ", isFocusForWaitingView=" + focusForWaitingView +
                ", isFocusForSharingView=" + focusForSharingView +
                '}';
    }

    public void setFocusForSharingView(boolean focusForSharingView) {
        this.focusForSharingView = focusForSharingView;
    }

    public boolean isFocusForSharingView() {
        return focusForSharingView;
    }

    public void setFocusForWaitingView(boolean focusForWaitingView) {
        this.focusForWaitingView = focusForWaitingView;
    }

    public boolean isFocusForWaitingView() {
        return focusForWaitingView;
    }

    public void setVisibleForSharingView(boolean visibleForSharingView) {
        this.visibleForSharingView = visibleForSharingView;
    }

    public boolean isVisibleForSharingView() {
        return visibleForSharingView;
    }

    public void setVisibleForWaitingView(boolean visibleForWaitingView) {
        this.visibleForWaitingView = visibleForWaitingView;
    }

    public boolean isVisibleForWaitingView() {
        return visibleForWaitingView;
    }
}
