/*
 * Caches the video session, active video and thumbnail UI objects for one user, plus an optional
 * provider that can supply a thumbnail UI on demand. Unlike WeakTargetHolder, every field is a
 * strong reference, so these objects stay reachable until clearAll() runs or a setter replaces
 * them.
 */
package com.belrozo.videobox.conference.viewmodel.model.proxy.ui;

import com.belrozo.videobox.conference.model.data.ActiveVideoData;

import us.zoom.core.helper.Logger;

/**
 * 封装视频缓存数据
 */
public class UserVideoUIProxy {

    private static final String TAG = "ZmUserVideoUIProxy";

    private VideoSessionUI userVideoUI;
    private UserActiveVideoUI userActiveVideoUI;
    private UserThumbnailUI userThumbnailUI;
    private ThumbnailUIProvider thumbnailProvider;

    /**
     * Lets a caller hand out a thumbnail UI only when it is asked for, instead of storing one with
     * setUserThumbnailUI.
     */
    public interface ThumbnailUIProvider {
        UserThumbnailUI getUserThumbnailUI();
    }

    /**
     * Delegates to the active video UI and returns null when none has been set.
     */
    public ActiveVideoData getActiveVideoData() {
        if (userActiveVideoUI == null) {
            return null;
        }
        return userActiveVideoUI.getActiveVideoData();
    }

    /**
     * Reads from the provider, not from the userThumbnailUI field, so the two sources can return
     * different objects; returns null when no provider is set.
     */
    public UserThumbnailUI getThumbnailUIFromProvider() {
        Logger.log(TAG, "checkUserThumbnailUI");
        if (thumbnailProvider != null) {
            return thumbnailProvider.getUserThumbnailUI();
        }
        return null;
    }

    public void setUserThumbnailUI(UserThumbnailUI userThumbnailUI) {
        Logger.log(TAG, "setmUserThumbnailUI userThumbnailUI=" + userThumbnailUI);
        this.userThumbnailUI = userThumbnailUI;
    }

    public void setUserActiveVideoUI(UserActiveVideoUI userActiveVideoUI) {
        Logger.log(TAG, "setmUserActiveVideoUI userActiveVideoUI=" + userActiveVideoUI);
        this.userActiveVideoUI = userActiveVideoUI;
    }

    public void setUserVideoUI(VideoSessionUI userVideoUI) {
        this.userVideoUI = userVideoUI;
    }

    public void setThumbnailProvider(ThumbnailUIProvider thumbnailProvider) {
        this.thumbnailProvider = thumbnailProvider;
    }

    public VideoSessionUI getUserVideoUI() {
        return userVideoUI;
    }

    public UserActiveVideoUI getUserActiveVideoUI() {
        return userActiveVideoUI;
    }

    public UserThumbnailUI getUserThumbnailUI() {
        return userThumbnailUI;
    }

    /**
     * Drops all four references, after which every getter, getActiveVideoData and
     * getThumbnailUIFromProvider return null until the values are set again.
     */
    public void clearAll(){
        userVideoUI = null;
        userActiveVideoUI = null;
        userThumbnailUI = null;
        thumbnailProvider = null;
    }

}
