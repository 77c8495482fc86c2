/*
 * Base of the participant-list item types: it copies a user's screen name, node id, pronouns, GUID
 * and a combined end-to-end id at construction. It also owns an empty ComparablePItemFields that
 * callers fill. isSameUser matches items to users by rebuilding that combined id. The string
 * getters return ZmStringUtils.safeString results rather than the raw fields.
 */
package us.zoom.plist.newplist.item;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.plist.newplist.comparetor.ComparablePItemFields;

public abstract class NewPListBaseItem {
    private String userE2eId;
    private String screenName;
    private long nodeId;
    private boolean isWebinar = false;
    /**
     * Created empty per item and never filled here; PListUserItem overrides getComparableFields
     * with its own instance.
     */
    private ComparablePItemFields comparablePItemFields = new ComparablePItemFields();
    public String pronouns = "";
    private String userGuid;

    /**
     * A null user leaves every identity field null and pronouns at the empty default.
     */
    public NewPListBaseItem(CmmUser user) {
        if (user == null) {
            return;
        }
        this.screenName = user.getScreenName();
        this.nodeId = user.getNodeId();
        // The id is the conference user id followed by the device id, so "u1" and "d9" give
        // "u1d9"; isSameUser rebuilds it the same way.
        this.userE2eId = user.getConfUserID() + user.getUserDeviceId();
        this.pronouns = user.getPronouns();
        this.userGuid = user.getUserGUID();
    }

    public String getUserE2eId() {
        return ZmStringUtils.safeString(userE2eId);
    }

    public String getScreenName() {
        return ZmStringUtils.safeString(screenName);
    }

    public ComparablePItemFields getComparableFields() {
        return comparablePItemFields;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * PItemUser and PListUserItem override this without calling super, so for them the base flag
     * printed by toString stays false.
     */
    public void setWebinar(boolean webinar) {
        isWebinar = webinar;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setUserE2eId(String userE2eId) {
        this.userE2eId = userE2eId;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public String getPronouns() {
        return pronouns;
    }

    public String getUserGuid() {
        return userGuid;
    }

    /**
     * cmmUser must be non-null; an empty combined id returns false, so two users that both lack
     * ids never match.
     */
    public boolean isSameUser(CmmUser cmmUser) {
        String e2eId = cmmUser.getConfUserID() + cmmUser.getUserDeviceId();
        if (ZmStringUtils.isEmptyOrNull(e2eId)) {
            return false;
        }
        return e2eId.equals(getUserE2eId());
    }

    @Override
    public String toString() {
        return "ZmNewPListBaseItem{" +
                "screenName='" + screenName + '\'' +
                ", nodeId=" + nodeId +
                ", userE2eId='" + userE2eId + '\'' +
                ", isWebinar=" + isWebinar +
                ", userGuid='" + userGuid + '\'' +
                ", mPronouns='" + pronouns + '\'' +
                ", comparablePItemFields=" + comparablePItemFields +
                '}';
    }
}
