/*
 * Builds a participant row model from a CmmUser, capturing mute state, audio type, camera and
 * video state, companion mode and unread chat count at construction, with setters for later
 * updates. For users flagged as GR, the stored userId is converted through GRMgr. getUser uses the
 * same flag to choose which user list to resolve the live CmmUser from.
 */
package us.zoom.plist.newplist.item;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class PItemUser extends NewPListBaseItem {
    private long audioType;
    private boolean unmuted;
    private boolean hasCamera;
    private boolean videoOn;
    private String displayName;
    private int unreadChatCount;
    private boolean companion;
    private long userId;
    private boolean handRaised;
    private boolean grUser;
    private boolean webinar;

    /**
     * The user must be non-null: the base constructor tolerates null, but the audio and video
     * lookups below dereference it.
     */
    public PItemUser(CmmUser user, boolean isGrUser) {
        super(user);
        this.audioType = 0;
        this.hasCamera = true;
        this.companion = false;
        this.webinar = false;
        this.handRaised = false;
        this.grUser = isGrUser;
        // GR users keep a converted id here while getNodeId still returns the raw node id; non-GR
        // users get a userId equal to the node id.
        this.userId = isGrUser ? GRMgr.getInstance().transformGRUserToWebinarUser(getNodeId()) : getNodeId();
        ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
        // Without an audio status object, the row stays at the defaults: muted and audio type 0.
        if (audioStatusObj != null) {
            unmuted = !audioStatusObj.getIsMuted();
            audioType = audioStatusObj.getAudiotype();
        }
        // Video and camera are read only when a video status object exists; otherwise video stays
        // off and hasCamera stays true.
        if (user.getVideoStatusObj() != null) {
            videoOn = user.isSendingVideo();
            hasCamera = user.hasCamera();
        }
        if (user.isInCompanionMode() && user.isCompanionZEUser()) {
            this.companion = true;
        }
        String[] unreadMessage = ConfInstManager.getInstance().getConfStatus().getUnreadChatMessagesByUser(getNodeId(), false);
        if (unreadMessage == null) {
            this.unreadChatCount = 0;
        } else {
            // webinar is still false here because setWebinar(true) runs only afterwards, so the
            // count is always the array length; for example, three unread messages give 3.
            this.unreadChatCount = this.webinar ? 0 : unreadMessage.length;
        }
        // Every instance leaves the constructor marked as webinar, and the override below sets
        // this class's own field, not the base flag.
        this.setWebinar(true);
    }

    public CmmUser getUser() {
        // GR users are resolved by node id from the list of type 4, others by userId from the main
        // list, so changing grUser after construction switches the lookup.
        if (grUser) {
            return ConfInstManager.getInstance().getUserListByType(4).getUserById(getNodeId());
        }
        return ConfInstManager.getInstance().getUserList().getUserById(this.userId);
    }

    public void setUnreadChatCount(int unreadChatCount) {
        this.unreadChatCount = unreadChatCount;
    }

    @Override
    public void setWebinar(boolean isWebinar) {
        this.webinar = isWebinar;
    }

    public void setAudioType(long audioType) {
        this.audioType = audioType;
    }

    public void setUnmuted(boolean isUnmuted) {
        this.unmuted = isUnmuted;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setGrUser(boolean grUser) {
        this.grUser = grUser;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }

    public long getAudioType() {
        return audioType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getUnreadChatCount() {
        return unreadChatCount;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isUnmuted() {
        return unmuted;
    }

    public boolean isGrUser() {
        return grUser;
    }

    public boolean hasCamera() {
        return hasCamera;
    }

    public boolean isHandRaised() {
        return handRaised;
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isWebinar() {
        return webinar;
    }

    public boolean isCompanion() {
        return companion;
    }
}
