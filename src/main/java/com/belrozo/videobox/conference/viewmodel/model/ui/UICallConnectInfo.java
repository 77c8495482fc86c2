/*
 * Mutable display data for a call connection: a background drawable id, screen name, avatar path,
 * calling message id and show-avatar flag. Both ids start at -1 until set, the strings at null and
 * the flag at false. toString prints every field for logging, and no setter validates its input.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class UICallConnectInfo {
    private int bgDrawableId = -1;
    private String screenName;
    private String avatarPath;
    private int callingMessageId = -1;
    private boolean showAvatar = false;

    @Override
    public String toString() {
        return "ZmUICallConnectInfo{" +
                "mBgDrawableId=" + bgDrawableId +
                ", mScreenName='" + screenName + '\'' +
                ", mAvatarPath='" + avatarPath + '\'' +
                ", mCallingMessageId=" + callingMessageId +
                ", isShowAvatar=" + showAvatar +
                '}';
    }

    public int getBgDrawableId() {
        return bgDrawableId;
    }

    public void setBgDrawableId(int bgDrawableId) {
        this.bgDrawableId = bgDrawableId;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setCallingMessageId(int callingMessageId) {
        this.callingMessageId = callingMessageId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getCallingMessageId() {
        return callingMessageId;
    }

    public String getScreenName() {
        return screenName;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }
}
