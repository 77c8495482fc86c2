/*
 * Models one row of the participant list built from a CmmUser. It covers audio, video, camera,
 * chat, raised hand, breakout and PBO filtering, proctoring eligibility, and the parent–child
 * links of multi-stream and companion users. The one-argument constructor and withUserId fill
 * fields through updateFromUser. The title/subtitle constructor builds a labelled row without
 * reading the user's state. Display rules such as isDisplayable and isCompanionAttached combine
 * the stored flags with live lookups of the parent in the conference user list, so their answer
 * can change as users join or leave.
 */
package us.zoom.plist.newplist.item;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.helper.PBOHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.entry.MeetingSdkEntry;
import us.zoom.component.sdk.meetingsdk.utils.ConfInstTypeUtils;
import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.plist.newplist.comparetor.ComparablePItemFields;
import us.zoom.share.base.ShareBaseModule;

public class PListUserItem extends NewPListBaseItem {
    /**
     * Values for roleType: it starts at TYPE_NONE, and updateFromUser sets only TYPE_PANELIST, for
     * virtual assistant users.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ATTENDEE = 1;
    public static final int TYPE_PANELIST = 2;
    private long audioType = 0;
    private String label;
    private String subtitle = "";
    private String title = "";
    /**
     * Kept apart from the base pronouns and returned by getPronouns; only updateFromUser sets it,
     * so labelled rows report an empty string.
     */
    private String pronouns2 = "";
    private int unreadChatCount;
    private long uniqueUserId;
    private long raiseHandTimestamp;
    private long parentUserId = 0;
    private CmmUser user;
    private boolean proctoringEligible = false;
    private boolean attentionMode = false;
    private boolean audioOn;
    private boolean videoOn;
    private boolean cameraAvailable = true;
    private boolean inBoMeeting = false;
    private boolean filteredByPbo;
    private boolean webinar = false;
    private boolean viewOnlyUser = false;
    private boolean multiStream = false;
    private boolean inSubRoom = false;
    private int roleType = 0;
    private boolean inCompanionMode = false;
    private boolean companionZeUser = false;
    private boolean parentUser = false;
    private boolean parentInMeeting = false;
    private boolean rtmpUser = false;
    private boolean simulive = false;
    private boolean hasCustomLabels = false;
    /**
     * Shadows the base item's instance; getComparableFields returns this one, so the base copy is
     * never reached through the getter.
     */
    private ComparablePItemFields comparablePItemFields = new ComparablePItemFields();

    /**
     * Field initializers run before updateFromUser, so webinar is false during construction; title
     * and subtitle are then cleared.
     */
    public PListUserItem(CmmUser user) {
        super(user);
        updateFromUser(user);
        this.title = "";
        this.subtitle = "";
        if (user != null) {
            this.simulive = user.isSimuliveUser();
        }
    }

    /**
     * A parent missing from the user list counts as top-level; otherwise the user is top-level
     * only when its parent has no parent. For example, A has parent 0, so A's child is top-level,
     * but a child of that child is not.
     */
    private boolean isTopLevelUser() {
        long parentId = getParentUserId();
        CmmUser parent = ConfInstManager.getInstance().getUserList().getUserById(parentId);
        if (parent == null) {
            return true;
        }
        return parent.getParentUserId() == 0;
    }

    /**
     * True only in companion mode with a nonzero parent id, a top-level position and the parent
     * not in the meeting; it re-queries the user list on each call.
     */
    public boolean isCompanionAttached() {
        return inCompanionMode && getParentUserId() != 0 && isTopLevelUser() && !parentInMeeting;
    }

    public boolean isCompanionShown() {
        if (!isCompanionAttached()) {
            return false;
        }
        return true;
    }

    /**
     * Refreshes from the scene instance user list. An unknown id passes null, which only clears
     * the stored user and leaves every other field as it was.
     */
    public PListUserItem withUserId(long userId) {
        updateFromUser(ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserById(userId));
        return this;
    }

    /**
     * A multi-stream user whose parent is in the meeting is reported as not multi-stream.
     */
    public boolean isMultiStreamUser() {
        if (multiStream && !parentInMeeting) {
            return true;
        }
        return false;
    }

    /**
     * All three checks must hold, and user must be non-null. The SDK proctoring-user check is
     * evaluated first, regardless of the other two.
     */
    public boolean isProctoringAllowed(CmmUser user) {
        boolean isParticipantAllowed = MeetingSdkEntry.getInstance().getUserModule().getUserController()
                .isProctoringUser(ConfInstTypeUtils.toSdkConfInstType(
                        ShareBaseModule.Companion.getDi().getConfInstService().getCurrentConfInstType()),
                        user.getNodeId());
        return ZmConfMultiInstHelper.getInstance().isProctoringModeStarted()
                && user.isSupportProctoringMode()
                && isParticipantAllowed;
    }

    /**
     * Applies only when the local user is outside breakouts and breakouts have started. The user
     * then counts if it is in a breakout, or if the new-BO filtered lookup no longer finds it by
     * node id.
     */
    private boolean computeInBoMeeting(CmmUser user) {
        if (!ConfHelper.isMyselfInBOMeeting() && ConfHelper.isBOStarted()) {
            IConfInst confInst = ZmPListMultiInstHelper.getInstance().getCurrentSettings().getConfInst();
            return user.isInBOMeeting() || confInst.getUserByIdBeFilteredByEnterNewBO(user.getNodeId()) == null;
        }
        return false;
    }

    /**
     * multiStream, inCompanionMode, companionZeUser and parentUser are recomputed on each refresh;
     * rtmpUser and roleType are only ever set here, never cleared.
     */
    private PListUserItem updateFromUser(CmmUser user) {
        this.user = user;
        if (user != null) {
            // View-only talkers take the raise time from their QA buddy; with no buddy, the
            // previous timestamp is kept.
            if (user.isViewOnlyUserCanTalk()) {
                ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(user.getNodeId());
                if (buddy != null) {
                    this.raiseHandTimestamp = buddy.getRaiseHandTimestamp();
                }
            } else {
                raiseHandTimestamp = user.getRaiseHandTimestamp();
            }
            this.pronouns2 = user.getPronouns();
            // Reset on every refresh, so setViewOnlyUser must be called again after
            // updateFromUser.
            this.viewOnlyUser = false;
            String[] unreadMessage = ConfInstManager.getInstance().getConfStatus().getUnreadChatMessagesByUser(getNodeId(), false);
            if (unreadMessage == null) {
                this.unreadChatCount = 0;
            } else {
                // After setWebinar(true), a refresh reports 0 unread messages; otherwise the count
                // is the array length.
                this.unreadChatCount = this.webinar ? 0 : unreadMessage.length;
            }
            this.attentionMode = user.isInAttentionMode();
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            // Without an audio status object, audioOn and audioType keep their previous values.
            if (audioStatus != null) {
                this.audioOn = !audioStatus.getIsMuted();
                this.audioType = audioStatus.getAudiotype();
            }
            this.videoOn = user.isSendingVideo();
            // The camera counts as available only when the device has one and video is not
            // disabled for the meeting.
            this.cameraAvailable = user.hasCamera() && !ConfHelper.isVideoDisabled();
            this.proctoringEligible = isProctoringAllowed(user);
            this.uniqueUserId = user.getUniqueUserID();
            // Multi-stream, companion and parent roles are checked in that order and are exclusive
            // within one refresh.
            this.multiStream = false;
            this.inCompanionMode = false;
            this.companionZeUser = false;
            this.parentUser = false;
            if (user.isMultiStreamUser()) {
                this.multiStream = true;
                this.parentUserId = user.getParentUserId();
                this.parentInMeeting = ConfHelper.isParentInMeeting(this.parentUserId, getNodeId());
            } else {
                if (user.isInCompanionMode()) {
                    if (user.isCompanionZEUser()) {
                        this.companionZeUser = true;
                    }
                    this.inCompanionMode = true;
                    this.parentUserId = user.getParentUserId();
                    this.parentInMeeting = ConfHelper.isParentInMeeting(this.parentUserId, getNodeId());
                } else {
                    if (user.isParentUser()) {
                        this.parentUser = true;
                    }
                }
            }
            this.inBoMeeting = computeInBoMeeting(user);
            this.filteredByPbo = !PBOHelper.isMyselfInPBO() && user.isFilteredByEnterPBO();
            if (user.isVirtualAssistantUser()) {
                this.roleType = TYPE_PANELIST;
            }
            if (user.isRTMPUser()) {
                this.rtmpUser = true;
            }
            return this;
        }
        return this;
    }

    /**
     * A null or empty keyword matches every row. The name is lower-cased with the default locale
     * but the keyword is not, so the keyword must arrive lower-case: "ann" matches "Anna", but
     * "Ann" does not.
     */
    public boolean matchesSearch(String keyword) {
        return ZmStringUtils.isEmptyOrNull(keyword)
                || ZmStringUtils.safeString(getScreenName()).toLowerCase(ZmLocaleUtils.getDefaultLocale()).contains(keyword);
    }


    /**
     * Builds a labelled row without calling updateFromUser: user stays null, the state fields keep
     * their defaults, and parentUserId is set to the user's own node id.
     */
    public PListUserItem(CmmUser user, String title, String subtitle) {
        super(user);
        if (user != null) {
            this.parentUserId = user.getNodeId();
            this.simulive = user.isSimuliveUser();
        }
        this.title = title;
        this.subtitle = subtitle;
        this.hasCustomLabels = true;
    }

    public static int getTypePanelist() {
        return TYPE_PANELIST;
    }

    public static int getTypeNone() {
        return TYPE_NONE;
    }

    public static int getTypeAttendee() {
        return TYPE_ATTENDEE;
    }

    public boolean isParentUser() {
        return parentUser;
    }

    public boolean isRtmpUser() {
        return rtmpUser;
    }

    public boolean isViewOnlyUser() {
        return viewOnlyUser;
    }

    public boolean isInSubRoom() {
        return inSubRoom;
    }

    public boolean isSimuliveUser() {
        return simulive;
    }

    public boolean hasCustomLabels() {
        return hasCustomLabels;
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isCompanionZeUser() {
        return companionZeUser;
    }

    @Override
    public ComparablePItemFields getComparableFields() {
        return comparablePItemFields;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    @Override
    public void setWebinar(boolean webinar) {
        this.webinar = webinar;
    }

    public void setParentUserId(long parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setInCompanionMode(boolean inCompanionMode) {
        this.inCompanionMode = inCompanionMode;
    }

    public void setInBoMeeting(boolean inBoMeeting) {
        this.inBoMeeting = inBoMeeting;
    }

    public void setFilteredByPbo(boolean filteredByPbo) {
        this.filteredByPbo = filteredByPbo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentUser(boolean parentUser) {
        this.parentUser = parentUser;
    }

    @Override
    public String getPronouns() {
        return pronouns2;
    }

    public void setViewOnlyUser(boolean viewOnlyUser) {
        this.viewOnlyUser = viewOnlyUser;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setInSubRoom(boolean inSubRoom) {
        this.inSubRoom = inSubRoom;
    }

    public void setSimulive(boolean simulive) {
        this.simulive = simulive;
    }

    public void setMultiStream(boolean multiStream) {
        this.multiStream = multiStream;
    }

    public long getAudioType() {
        return audioType;
    }

    public String getLabel() {
        return label;
    }

    public int getUnreadChatCount() {
        return unreadChatCount;
    }

    public long getUniqueUserId() {
        return uniqueUserId;
    }

    public CmmUser getUser() {
        return user;
    }

    public long getParentUserId() {
        return parentUserId;
    }

    public long getRaiseHandTimestamp() {
        return raiseHandTimestamp;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isProctoringEligible() {
        return proctoringEligible;
    }

    public boolean isAttentionMode() {
        return attentionMode;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    /**
     * A row is displayable when it is an unparented multi-stream user, an attached companion or a
     * labelled row, and it is neither a parent user nor below the top level. For example, a
     * labelled row for user X passes when X's own parent id is 0.
     */
    public boolean isDisplayable() {
        return (isMultiStreamUser() || isCompanionAttached() || hasCustomLabels()) && !isParentUser() && isTopLevelUser();
    }

    public boolean isCameraAvailable() {
        return cameraAvailable;
    }

    public boolean isInBoMeeting() {
        return inBoMeeting;
    }

    public boolean isFilteredByPbo() {
        return filteredByPbo;
    }
}
