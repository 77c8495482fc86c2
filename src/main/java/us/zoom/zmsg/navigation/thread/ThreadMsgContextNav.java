/*
 * Opens a message-context screen through SimpleActivity for a given anchor message. navigate
 * requires the activity and the anchor, builds arguments from the anchor through
 * NavigationBundles, and stops if that yields null. The subclass only names the fragment class to
 * show.
 */
package us.zoom.zmsg.navigation.thread;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.model.MMContentMessageAnchorInfo;
import us.zoom.zmsg.navigation.NavigationBundles;
import us.zoom.zmsg.navigation.NavigationTarget;

public abstract class ThreadMsgContextNav implements NavigationTarget {

    private final ZMActivity activity;
    @Nullable
    private final MMContentMessageAnchorInfo item;

    public ThreadMsgContextNav(@NonNull ZMActivity activity,
                               @Nullable MMContentMessageAnchorInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmNavThreadMsgContextInfo{" +
                "activity=" + activity +
                ", item=" + item +
                '}';
    }

    @Override
    public void navigate() {
        if (activity == null || item == null) {
            return;
        }

        // Unlike the comments variant, a null bundle ends navigation here.
        Bundle args = NavigationBundles.createBundle(getMessengerInst(), item);

        if (args == null) {
            return;
        }

        // Every launch passes request code 0.
        SimpleActivity.show(activity, getFragmentClassName(), args, 0);
    }

    protected abstract String getFragmentClassName();
}
