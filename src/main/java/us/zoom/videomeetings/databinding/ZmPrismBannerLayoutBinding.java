/*
 * Gives the banner direct references to its root LinearLayout, its icon, title and message, its
 * check box, and its action and close buttons.
 * Creation runs through bind, directly or through the inflate overloads; bind throws on the first
 * id it cannot find, so a binding never exists with a missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.checkbox.ZMPrismCheckBox;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

// ViewBinding class for zm_prism_banner_layout.xml
public final class ZmPrismBannerLayoutBinding implements ViewBinding {

    /**
     * Top view of the inflated layout, handed out by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Action button with id prismAction; non-null because bind throws when it is missing.
     */
    @NonNull
    public final ZMPrismButton prismAction;

    /**
     * Check box with id prismCheckBox, held as ZMPrismCheckBox, so a view with that id of another
     * type makes bind throw ClassCastException.
     */
    @NonNull
    public final ZMPrismCheckBox prismCheckBox;

    /**
     * Close button with id prismClose, a separate view from prismAction though both are
     * ZMPrismButton.
     */
    @NonNull
    public final ZMPrismButton prismClose;

    @NonNull
    public final ZMPrismImageView prismIcon;

    /**
     * Message text with id prismMessage; prismTitle below is looked up the same way.
     */
    @NonNull
    public final ZMPrismTextView prismMessage;

    @NonNull
    public final ZMPrismTextView prismTitle;

    private ZmPrismBannerLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ZMPrismButton prismAction,
            @NonNull ZMPrismCheckBox prismCheckBox,
            @NonNull ZMPrismButton prismClose,
            @NonNull ZMPrismImageView prismIcon,
            @NonNull ZMPrismTextView prismMessage,
            @NonNull ZMPrismTextView prismTitle
    ) {
        this.rootView = rootView;
        this.prismAction = prismAction;
        this.prismCheckBox = prismCheckBox;
        this.prismClose = prismClose;
        this.prismIcon = prismIcon;
        this.prismMessage = prismMessage;
        this.prismTitle = prismTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent given, so the layout's root layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismBannerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false is passed to the inflater regardless; parent here only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.zm_prism_banner_layout, parent, false);

        // Attaching after inflation needs a non-null parent; with inflate(inflater) this branch
        // never runs.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ZmPrismBannerLayoutBinding bind(@NonNull View rootView) {
        // One variable for every lookup, so the message built on failure always names the id just
        // tried.
        int id;

        // Six lookups follow in the order prismAction, prismCheckBox, prismClose, prismIcon,
        // prismMessage, prismTitle; bind stops at the first that is missing.
        id = R.id.prismAction;
        ZMPrismButton prismAction = ViewBindings.findChildViewById(rootView, id);
        if (prismAction == null) {
            // getResourceName yields the id's full name in package:type/entry form, so the message
            // identifies the view without a number.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.prismCheckBox;
        ZMPrismCheckBox prismCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (prismCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // prismClose and prismAction share a type but have their own ids, so each lookup finds its
        // own button.
        id = R.id.prismClose;
        ZMPrismButton prismClose = ViewBindings.findChildViewById(rootView, id);
        if (prismClose == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.prismIcon;
        ZMPrismImageView prismIcon = ViewBindings.findChildViewById(rootView, id);
        if (prismIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.prismMessage;
        ZMPrismTextView prismMessage = ViewBindings.findChildViewById(rootView, id);
        if (prismMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.prismTitle;
        ZMPrismTextView prismTitle = ViewBindings.findChildViewById(rootView, id);
        if (prismTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Only reached when all six views were found; the cast of rootView to LinearLayout can
        // still throw ClassCastException.
        return new ZmPrismBannerLayoutBinding(
                (LinearLayout) rootView,
                prismAction,
                prismCheckBox,
                prismClose,
                prismIcon,
                prismMessage,
                prismTitle
        );
    }
}
