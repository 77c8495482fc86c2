/*
 * What the chat screens know of one contact: jid, contact id, screen name, sort key, whether it is
 * a Zoom user or an external user, and its extend info (phone numbers). It travels in bundles as a
 * Serializable; the messenger it belongs to is not serialized.
 */
package us.zoom.zmsg.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

import us.zoom.business.buddy.IBuddyExtendInfo;
import us.zoom.zmsg.msgapp.MessengerInst;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class ZmBuddyMetaInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final transient MessengerInst messengerInst;
    private String jid;
    private int contactId;
    private String screenName;
    private String sortKey;
    private boolean isZoomUser;
    private boolean isExternalUser;
    private final PhoneNumbers buddyExtendInfo = new PhoneNumbers();

    public ZmBuddyMetaInfo(MessengerInst messengerInst) {
        this.messengerInst = messengerInst;
    }

    /** Reads the identity of an engine buddy; null for a null buddy. */
    public static ZmBuddyMetaInfo fromZoomBuddy(ZoomBuddy buddy, MessengerInst messengerInst) {
        if (buddy == null) {
            return null;
        }
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo(messengerInst);
        info.jid = buddy.getJid();
        info.isZoomUser = true;
        info.isExternalUser = buddy.isExternalUser();
        return info;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public boolean getIsZoomUser() {
        return isZoomUser;
    }

    public void setIsZoomUser(boolean isZoomUser) {
        this.isZoomUser = isZoomUser;
    }

    public boolean isExternalUser() {
        return isExternalUser;
    }

    public IBuddyExtendInfo getBuddyExtendInfo() {
        return buddyExtendInfo;
    }

    private static final class PhoneNumbers implements IBuddyExtendInfo, Serializable {
        private static final long serialVersionUID = 1L;
        private final LinkedHashMap<String, String> numbers = new LinkedHashMap<>();

        @Override
        public void addPhoneNumber(String number, String displayNumber) {
            if (number != null) {
                numbers.put(number, displayNumber);
            }
        }
    }
}
