/*
 * Prepares arguments for opening a group chat thread and leaves the actual navigation to the
 * subclass. navigate requires only a group ID. It copies the group ID, the open-time flag, the
 * send intent and the push and jump-to-chat flags into one Bundle under fixed keys, then passes
 * that bundle to navigateWith.
 */
package us.zoom.zmsg.navigation.thread;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.navigation.NavigationTarget;

public abstract class ThreadGroupNav implements NavigationTarget {

    protected final ZMActivity activity;
    private final String groupId;
    private final boolean needSaveOpenTime;
    private final boolean fromPushNotification;
    private final boolean isFromJumpToChat;
    private final Intent sendIntent;

    public ThreadGroupNav(@NonNull ZMActivity activity,
                          @Nullable String groupId,
                          boolean needSaveOpenTime,
                          boolean fromPushNotification,
                          boolean isFromJumpToChat,
                          Intent sendIntent) {
        this.activity = activity;
        this.groupId = groupId;
        this.needSaveOpenTime = needSaveOpenTime;
        this.fromPushNotification = fromPushNotification;
        this.isFromJumpToChat = isFromJumpToChat;
        this.sendIntent = sendIntent;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmNavThreadGroupInfo{" +
                "activity=" + activity +
                ", groupId='" + groupId + '\'' +
                ", needSaveOpenTime=" + needSaveOpenTime +
                ", fromPushNotification=" + fromPushNotification +
                ", isFromJumpToChat=" + isFromJumpToChat +
                ", sendIntent=" + sendIntent +
                '}';
    }

    @Override
    public void navigate() {
        // groupId is the only required value; a null sendIntent is stored as a null entry.
        if (groupId == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        // These keys match the ones ThreadOneToOneNav writes, apart from groupId versus buddyId
        // and contact, so whatever reads the bundle can tell the two apart by isGroup.
        bundle.putBoolean("isGroup", true);
        bundle.putBoolean("saveOpenTime", needSaveOpenTime);
        bundle.putParcelable("sendIntent", sendIntent);
        bundle.putBoolean("pushNotification", fromPushNotification);
        bundle.putBoolean("jump_to_chat_thread", isFromJumpToChat);

        navigateWith(bundle);
    }

    /**
     * navigate here always passes a freshly built, non-null bundle and calls this at most once.
     */
    protected abstract void navigateWith(@Nullable Bundle bundle);
}
