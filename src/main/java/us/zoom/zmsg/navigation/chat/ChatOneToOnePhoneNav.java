/*
 * Opens a one-to-one chat with a contact after tagging it with a chosen phone number. navigate
 * checks three things in turn: the contact, the messenger and the contact's JID. It then
 * optionally finishes the hosting activity and builds a fresh ZmBuddyMetaInfo that copies the
 * contact's identity fields and adds the phone number. That copy and the JID go to the subclass's
 * navigateChat, and the passed-in contact is never changed.
 */
package us.zoom.zmsg.navigation.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.business.buddy.IBuddyExtendInfo;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.navigation.NavigationTarget;

public abstract class ChatOneToOnePhoneNav implements NavigationTarget {

    protected final ZMActivity activity;
    private final ZmBuddyMetaInfo contact;
    /**
     * navigate here does not read this flag; it is protected so subclasses can.
     */
    protected final boolean needSaveOpenTime;
    protected final String phoneNumber;
    private final boolean finishSelfActivityOnSuccess;

    public ChatOneToOnePhoneNav(@NonNull ZMActivity activity,
                                @Nullable ZmBuddyMetaInfo contact,
                                boolean needSaveOpenTime,
                                @Nullable String phoneNumber,
                                boolean finishSelfActivityOnSuccess) {
        this.activity = activity;
        this.contact = contact;
        this.needSaveOpenTime = needSaveOpenTime;
        this.phoneNumber = phoneNumber;
        this.finishSelfActivityOnSuccess = finishSelfActivityOnSuccess;
    }

    @Override
    public String toString() {
        return "ZmNavChatOneToOnePhoneInfo{" +
                "activity=" + activity +
                ", contact=" + contact +
                ", needSaveOpenTime=" + needSaveOpenTime +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", finishSelfActivityOnSuccess=" + finishSelfActivityOnSuccess +
                '}';
    }

    @Override
    public void navigate() {
        if (contact == null) {
            return;
        }

        // If any of the three guards fails, nothing happens and the activity stays open.
        if (getMessengerInst().getZoomMessenger() == null) {
            return;
        }

        String jid = contact.getJid();
        if (ZmStringUtils.isEmpty(jid)) {
            return;
        }

        // Finishing runs only after every guard has passed and before navigateChat, so a subclass
        // still holds the finished activity through the protected field when navigateChat is
        // called.
        if (finishSelfActivityOnSuccess) {
            activity.finish();
        }

        // Copy the contact and attach the chosen phone number
        ZmBuddyMetaInfo zmBuddyMetaInfo = new ZmBuddyMetaInfo(getMessengerInst());
        zmBuddyMetaInfo.setContactId(contact.getContactId());
        zmBuddyMetaInfo.setScreenName(contact.getScreenName());
        zmBuddyMetaInfo.setSortKey(contact.getSortKey());
        zmBuddyMetaInfo.setIsZoomUser(contact.getIsZoomUser());
        IBuddyExtendInfo buddyExtendInfo = zmBuddyMetaInfo.getBuddyExtendInfo();
        if (buddyExtendInfo != null) {
            // The phone number is passed as both arguments of addPhoneNumber; if the new info has
            // no extend info, the number is dropped and the chat opens with the copied fields
            // only.
            buddyExtendInfo.addPhoneNumber(phoneNumber, phoneNumber);
        }
        // The JID is known to be non-empty here; it is set on the copy and also passed separately
        // to navigateChat.
        zmBuddyMetaInfo.setJid(jid);

        navigateChat(zmBuddyMetaInfo, jid);
    }

    /**
     * Called at most once per navigate, and only with a fresh meta info whose JID is non-empty.
     */
    protected abstract void navigateChat(@NonNull ZmBuddyMetaInfo zmBuddyMetaInfo,
                                         @NonNull String jid);
}
