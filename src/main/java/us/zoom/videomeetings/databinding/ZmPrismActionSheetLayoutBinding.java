/*
 * Gives the action sheet direct references to its root LinearLayout, the title bar with its title
 * and message TextViews, and the RecyclerView of items.
 * Creation runs through bind, directly or through the inflate overloads; bind throws on the first
 * id it cannot find, so a binding never exists with a missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

// ViewBinding class for zm_prism_action_sheet_layout.xml
public final class ZmPrismActionSheetLayoutBinding implements ViewBinding {

    /**
     * Top view of the inflated layout, returned by getRoot; every other field is a view found
     * beneath it by bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView with id message; never null, since bind throws when it is absent.
     */
    @NonNull
    public final TextView message;

    /**
     * The list of the sheet's items; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * LinearLayout with id titleBar; title and message are separate lookups under the root, so
     * they are found wherever they lie in the layout.
     */
    @NonNull
    public final LinearLayout titleBar;

    private ZmPrismActionSheetLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView message,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView title,
            @NonNull LinearLayout titleBar
    ) {
        this.rootView = rootView;
        this.message = message;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the layout's root are dropped
        // until the caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismActionSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Never attaches during inflation: parent only supplies layout params here, and the view
        // is added below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_prism_action_sheet_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ZmPrismActionSheetLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so each failure message names exactly the lookup that
        // failed.
        int id;

        // Lookups run message, recyclerView, title, titleBar; if several are missing, only the
        // first in this order is reported.
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleBar;
        LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException when rootView is not a LinearLayout, even after every
        // lookup succeeded.
        return new ZmPrismActionSheetLayoutBinding(
                (LinearLayout) rootView,
                message,
                recyclerView,
                title,
                titleBar
        );
    }
}
