/*
 * Opens a one-to-one thread's comments as a fragment added over the current activity's content. It
 * follows the group variant but keys the conversation by buddy ID, adds the contact as a
 * serializable argument and marks isGroup false. navigate needs a buddy ID and either a thread ID
 * or a nonzero threadSvr, and the fragment comes from createFragment. Getters expose every
 * constructor value so subclasses and callers can read them back.
 */
package us.zoom.zmsg.navigation.comments.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.fragmentmanager.FragmentTransactionHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.model.ThreadUnreadInfo;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.navigation.NavigationTarget;
import us.zoom.zmsg.view.mm.MMCommentsFragment;

public abstract class CommentsTwoChatNav implements NavigationTarget{

    private final ZMActivity activity;
    /**
     * contact is optional; only buddyId and the thread values decide whether navigation happens.
     */
    private final ZmBuddyMetaInfo contact;
    private final String buddyId;
    private final String threadId;
    private final long threadSvr;
    private final Intent sendIntent;
    @Nullable
    private final ThreadUnreadInfo info;

    public CommentsTwoChatNav(@NonNull ZMActivity activity,
                              @Nullable ZmBuddyMetaInfo contact,
                              @Nullable String buddyId,
                              @Nullable String threadId,
                              long threadSvr,
                              Intent sendIntent,
                              @Nullable ThreadUnreadInfo info) {
        this.activity = activity;
        this.contact = contact;
        this.buddyId = buddyId;
        this.threadId = threadId;
        this.threadSvr = threadSvr;
        this.sendIntent = sendIntent;
        this.info = info;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmCommentsNavTwoChatInfo{" +
                "activity=" + activity +
                ", contact=" + contact +
                ", buddyId='" + buddyId + '\'' +
                ", threadId='" + threadId + '\'' +
                ", threadSvr=" + threadSvr +
                ", sendIntent=" + sendIntent +
                ", info=" + info +
                '}';
    }

    @Override
    public void navigate() {
        // For example, buddyId "b" with threadId null and threadSvr 0 ends here, while threadSvr 7
        // with no threadId proceeds.
        if (activity == null || buddyId == null || (threadId == null && threadSvr == 0)) {
            return;
        }

        MMCommentsFragment fragment = createFragment();
        Bundle args = new Bundle();
        // putSerializable accepts ZmBuddyMetaInfo directly, so the type is Serializable; a null
        // contact is still written under this key with a null value.
        args.putSerializable("contact", contact);
        args.putString("buddyId", buddyId);
        args.putString("threadId", threadId);
        args.putBoolean("isGroup", false);
        args.putParcelable("sendIntent", sendIntent);
        args.putLong("threadSvr", threadSvr);
        // Unlike contact, the unread info key is left out entirely when info is null.
        if (info != null) {
            args.putSerializable("ThreadUnreadInfo", info);
        }

        fragment.setArguments(args);
        // The fragment is added rather than replaced in android.R.id.content and tagged by class
        // name; allowing reordering lets the fragment manager optimise the operations within this
        // transaction.
        new FragmentTransactionHelper(activity.getSupportFragmentManager())
                .runTransaction(transaction -> {
                    transaction.setReorderingAllowed(true);
                    transaction.add(android.R.id.content, fragment,
                            fragment.getClass().getName());
                });
    }

    protected abstract MMCommentsFragment createFragment();

    /**
     * The getters return the stored references exactly as given to the constructor, without any
     * checks.
     */
    public ZMActivity getActivity() {
        return activity;
    }

    public String getBuddyId() {
        return buddyId;
    }

    public ZmBuddyMetaInfo getContact() {
        return contact;
    }

    @Nullable
    public ThreadUnreadInfo getInfo() {
        return info;
    }

    public Intent getSendIntent() {
        return sendIntent;
    }

    public String getThreadId() {
        return threadId;
    }

    public long getThreadSvr() {
        return threadSvr;
    }
}
