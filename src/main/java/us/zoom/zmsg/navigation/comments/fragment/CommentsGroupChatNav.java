/*
 * Opens a group thread's comments as a fragment added over the current activity's content.
 * navigate requires a group ID and either a thread ID or a nonzero server thread value. It packs
 * those, the send intent and the optional unread info into arguments for the fragment supplied by
 * createFragment, and adds that fragment in a single transaction.
 */
package us.zoom.zmsg.navigation.comments.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.fragmentmanager.FragmentTransactionHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.model.ThreadUnreadInfo;
import us.zoom.zmsg.navigation.NavigationTarget;
import us.zoom.zmsg.view.mm.MMCommentsFragment;

public abstract class CommentsGroupChatNav implements NavigationTarget {

    private final ZMActivity activity;
    private final String groupId;
    private final String threadId;
    private final long threadSvr;
    private final Intent sendIntent;
    @Nullable
    private final ThreadUnreadInfo threadUnreadInfo;

    public CommentsGroupChatNav(@NonNull ZMActivity activity,
                                @Nullable String groupId,
                                @Nullable String threadId,
                                long threadSvr,
                                Intent sendIntent,
                                @Nullable ThreadUnreadInfo info) {
        this.activity = activity;
        this.groupId = groupId;
        this.threadId = threadId;
        this.threadSvr = threadSvr;
        this.sendIntent = sendIntent;
        this.threadUnreadInfo = info;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmCommentsNavGroupChatInfo{" +
                "activity=" + activity +
                ", groupId='" + groupId + '\'' +
                ", threadId='" + threadId + '\'' +
                ", threadSvr=" + threadSvr +
                ", sendIntent=" + sendIntent +
                ", info=" + threadUnreadInfo +
                '}';
    }

    @Override
    public void navigate() {
        // For example, groupId "g" with threadId null and threadSvr 0 returns without effect,
        // while the same call with threadSvr 5 proceeds; a threadId alone is also enough when
        // threadSvr is 0.
        if (activity == null || groupId == null || (threadId == null && threadSvr == 0)) {
            return;
        }

        MMCommentsFragment fragment = createFragment();
        Bundle args = new Bundle();
        // isGroup true and groupId set this apart from the one-to-one comments path, which writes
        // buddyId and contact instead; threadId may still be null here when threadSvr is nonzero.
        args.putString("groupId", groupId);
        args.putString("threadId", threadId);
        args.putBoolean("isGroup", true);
        args.putParcelable("sendIntent", sendIntent);
        args.putLong("threadSvr", threadSvr);
        // When the unread info is null its key is left out entirely rather than written as null.
        if (threadUnreadInfo != null) {
            args.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
        }

        fragment.setArguments(args);
        // The fragment is added, not replaced, into android.R.id.content and tagged with its class
        // name, so the existing screen stays underneath; createFragment runs on every navigate, so
        // each call adds a new instance.
        new FragmentTransactionHelper(activity.getSupportFragmentManager())
                .runTransaction(transaction -> {
                    transaction.setReorderingAllowed(true);
                    transaction.add(android.R.id.content, fragment,
                            fragment.getClass().getName());
                });
    }

    protected abstract MMCommentsFragment createFragment();
}
