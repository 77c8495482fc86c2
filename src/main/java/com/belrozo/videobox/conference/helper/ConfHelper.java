/* Meeting-wide questions about breakout rooms, Q&A and video, answered from the current meeting's state. */
package com.belrozo.videobox.conference.helper;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public final class ConfHelper {
    private ConfHelper() {
    }

    /**
     * Every method fetches a new status wrapper from ConfInstManager. Answers therefore reflect
     * the engine at call time and fall back to false or null when no meeting is running.
     */
    public static boolean isMyselfInBOMeeting() {
        return ConfInstManager.getInstance().getConfStatus().isMyselfInBOMeeting();
    }

    public static boolean isBOStarted() {
        return ConfInstManager.getInstance().getConfStatus().isBOStarted();
    }

    /**
     * A null user gets false; otherwise the check goes by the user's node id, which a placeholder
     * user reports as 0.
     */
    public static boolean isQAAllowed(@Nullable CmmUser user) {
        return user != null && ConfInstManager.getInstance().getConfStatus().isQAAllowed(user.getNodeId());
    }

    public static boolean isQADisabled() {
        return ConfInstManager.getInstance().getConfStatus().isQADisabled();
    }

    @Nullable
    public static ZoomQABuddy getQABuddyByNodeId(long nodeId) {
        // The status returns a raw handle; 0, including the no-meeting case, becomes null rather
        // than a placeholder buddy.
        long buddyHandle = ConfInstManager.getInstance().getConfStatus().getQABuddyByNodeId(nodeId);
        return buddyHandle == 0 ? null : new ZoomQABuddy(buddyHandle);
    }

    public static boolean isQABuddyInRoom(String jid) {
        return ConfInstManager.getInstance().getConfStatus().isQABuddyInRoom(jid);
    }

    public static boolean isVideoDisabled() {
        return ConfInstManager.getInstance().getConfStatus().isVideoDisabled();
    }

    /** The parent of a companion or multi-stream user is in the meeting when the user list holds it. */
    public static boolean isParentInMeeting(long parentUserId, long nodeId) {
        // A parentUserId of 0 means no parent and gives false without a lookup. Otherwise the user
        // list returns null for an unknown id, which also gives false.
        return parentUserId != 0 && ConfInstManager.getInstance().getUserList().getUserById(parentUserId) != null;
    }
}
