/*
 * Prepares arguments for opening a one-to-one chat thread and leaves the actual navigation to the
 * subclass. navigate requires only a buddy ID. The contact, the open-time flag, the send intent
 * and the push and jump-to-chat flags go into one Bundle under the same keys as the group variant,
 * with isGroup false. The bundle is then passed to navigateWith.
 */
package us.zoom.zmsg.navigation.thread;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.navigation.NavigationTarget;

public abstract class ThreadOneToOneNav implements NavigationTarget {

    protected final ZMActivity activity;
    private final ZmBuddyMetaInfo contact;
    private final String buddyId;
    private final boolean needSaveOpenTime;
    private final boolean fromPushNotification;
    private final boolean isFromJumpToChat;
    private final Intent sendIntent;

    public ThreadOneToOneNav(@NonNull ZMActivity activity,
                             @Nullable ZmBuddyMetaInfo contact,
                             @Nullable String buddyId,
                             boolean needSaveOpenTime,
                             boolean fromPushNotification,
                             boolean isFromJumpToChat,
                             Intent sendIntent) {
        this.activity = activity;
        this.contact = contact;
        this.buddyId = buddyId;
        this.needSaveOpenTime = needSaveOpenTime;
        this.fromPushNotification = fromPushNotification;
        this.isFromJumpToChat = isFromJumpToChat;
        this.sendIntent = sendIntent;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmNavThreadOneToOneInfo{" +
                "activity=" + activity +
                ", contact=" + contact +
                ", buddyId='" + buddyId + '\'' +
                ", needSaveOpenTime=" + needSaveOpenTime +
                ", fromPushNotification=" + fromPushNotification +
                ", isFromJumpToChat=" + isFromJumpToChat +
                ", sendIntent=" + sendIntent +
                '}';
    }

    @Override
    public void navigate() {
        // contact may be null; only a missing buddyId stops navigation.
        if (buddyId == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // A null contact is still written under "contact", so whatever reads the bundle finds the
        // key with a null value rather than no key.
        bundle.putSerializable("contact", contact);
        bundle.putString("buddyId", buddyId);
        // isGroup false plus buddyId is what separates this bundle from the group variant's
        // groupId with isGroup true.
        bundle.putBoolean("isGroup", false);
        bundle.putBoolean("saveOpenTime", needSaveOpenTime);
        bundle.putParcelable("sendIntent", sendIntent);
        bundle.putBoolean("pushNotification", fromPushNotification);
        bundle.putBoolean("jump_to_chat_thread", isFromJumpToChat);

        navigateWith(bundle);
    }

    /**
     * Receives the fully built bundle; navigate here always passes it non-null and calls this at
     * most once.
     */
    protected abstract void navigateWith(@Nullable Bundle bundle);
}
