/*
 * Shows a comments screen anchored on a given message inside a SimpleActivity launched from a host
 * fragment with a request code. navigate stops when there is no anchor or when the subclass's
 * shouldSkip says so. It then builds arguments from the anchor, adds the optional unread info and
 * passes everything, with the comments fragment's class name, to SimpleActivity.show.
 */
package us.zoom.zmsg.navigation.comments.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.zmsg.model.MMContentMessageAnchorInfo;
import us.zoom.zmsg.model.ThreadUnreadInfo;
import us.zoom.zmsg.navigation.NavigationBundles;
import us.zoom.zmsg.navigation.NavigationTarget;
import us.zoom.zmsg.view.mm.MMCommentsFragment;

public abstract class CommentsMsgContextNav implements NavigationTarget {

    protected final Fragment fragment;
    @Nullable
    protected final MMContentMessageAnchorInfo item;
    /**
     * info and requestCode are not final, so subclasses may change them before navigate reads
     * them.
     */
    @Nullable
    protected ThreadUnreadInfo info;
    protected int requestCode;

    public CommentsMsgContextNav(
                                 Fragment fragment,
                                 @Nullable MMContentMessageAnchorInfo item,
                                 @Nullable ThreadUnreadInfo info,
                                 int requestCode) {
        this.fragment = fragment;
        this.item = item;
        this.info = info;
        this.requestCode = requestCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmCommentsNavMsgContextInfo{" +
                "fragment=" + fragment +
                ", item=" + item +
                ", info=" + info +
                ", requestCode=" + requestCode +
                '}';
    }

    @Override
    public void navigate() {
        if (item == null) {
            return;
        }

        // shouldSkip runs only after the anchor check, so it is consulted only when item is
        // non-null.
        if (shouldSkip()) {
            return;
        }
        Bundle args = NavigationBundles.createBundle(getMessengerInst(), item);

        // The unread info is attached only when both it and the bundle from createBundle exist.
        if (info != null && args != null) {
            args.putSerializable("ThreadUnreadInfo", info);
        }

        DialogFragment f = createFragment();
        f.setArguments(args);
        // The created instance supplies the class name; show is given the host fragment, that
        // name, the same args and requestCode.
        SimpleActivity.show(this.fragment, f.getClass().getName(), args, requestCode);
    }

    protected abstract boolean shouldSkip();

    protected abstract MMCommentsFragment createFragment();
}
