/*
 * Models a view-only participant who can talk. It fills QA permission, QA-room presence, companion
 * state, attention mode, skin tone and audio state from the user and from the matching QA buddy
 * found by node id. Items built from any other user keep only the base fields and the defaults.
 * refreshQaInRoom later re-reads just the room presence.
 */
package us.zoom.plist.newplist.item;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.helper.AudioStatusHelper;
import com.belrozo.videobox.conference.helper.ConfHelper;

public class ViewOnlyPItem extends NewPListBaseItem {
    private boolean qaAllowed;
    private boolean inQaRoom;
    private boolean companionZe = false;
    private boolean unmuted;
    /**
     * Default audio type 2 and muted, kept whenever no audio status is found.
     */
    private long audioType = 2;
    private int skinTone = 0;
    private boolean attentionMode;

    public ViewOnlyPItem(CmmUser user) {
        super(user);
        // Only users passing isViewOnlyUserCanTalk are filled; for others, qaAllowed, inQaRoom and
        // attentionMode stay false.
        if (user != null && user.isViewOnlyUserCanTalk()) {
            setScreenName(user.getScreenName());
            setNodeId(user.getNodeId());
            // QA must be allowed for this user and also not disabled for the meeting.
            qaAllowed = ConfHelper.isQAAllowed(user) && !ConfHelper.isQADisabled();
            ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(getNodeId());
            // With no QA buddy, room presence, the companion flag and skin tone keep their
            // defaults.
            if (buddy != null) {
                inQaRoom = ConfHelper.isQABuddyInRoom(buddy.getJID());
                if (buddy.isCompanionZEUser() && buddy.isInCompanionMode()) {
                    companionZe = true;
                }
            }
            attentionMode = user.isInAttentionMode();
            if (buddy != null) {
                skinTone = buddy.getSkinTone();
            }
            updateAudioStatus(getNodeId());
        }
    }

    /**
     * Queries status type 1 for the node id, and a null result keeps the previous unmuted and
     * audioType values. Because this method is protected and called from the constructor, an
     * override runs before subclass fields are initialized.
     */
    protected void updateAudioStatus(long nodeId) {
        ConfAppProtos.CmmAudioStatus audioStatusObj = AudioStatusHelper.getAudioStatus(1, nodeId);
        if (audioStatusObj != null) {
            unmuted = !audioStatusObj.getIsMuted();
            audioType = audioStatusObj.getAudiotype();
        }
    }

    /**
     * If the buddy is gone, the last known room presence is kept.
     */
    public void refreshQaInRoom() {
        ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(getNodeId());
        if (buddy != null) {
            inQaRoom = ConfHelper.isQABuddyInRoom(buddy.getJID());
        }
    }

    public long getAudioType() {
        return audioType;
    }

    public int getSkinTone() {
        return skinTone;
    }

    public boolean isAttentionMode() {
        return attentionMode;
    }

    public boolean isUnmuted() {
        return unmuted;
    }

    public boolean isInQaRoom() {
        return inQaRoom;
    }

    public boolean isQaAllowed() {
        return qaAllowed;
    }

    public boolean isCompanionZe() {
        return companionZe;
    }
}
