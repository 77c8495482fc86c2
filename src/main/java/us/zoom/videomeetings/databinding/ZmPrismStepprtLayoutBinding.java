/*
 * Gives the stepper direct references to its root LinearLayout and its decrement and increment
 * buttons.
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
import us.zoom.videomeetings.R;

// ViewBinding class for zm_prism_stepprt_layout.xml
public final class ZmPrismStepprtLayoutBinding implements ViewBinding {

    /**
     * Top view of the stepper layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button with id btnDecrement; bind guarantees it is present.
     */
    @NonNull
    public final ZMPrismButton btnDecrement;

    /**
     * Button with id btnIncrement, looked up after btnDecrement.
     */
    @NonNull
    public final ZMPrismButton btnIncrement;

    private ZmPrismStepprtLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ZMPrismButton btnDecrement,
            @NonNull ZMPrismButton btnIncrement
    ) {
        this.rootView = rootView;
        this.btnDecrement = btnDecrement;
        this.btnIncrement = btnIncrement;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismStepprtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent for layout params and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismStepprtLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching; a non-null parent only provides the layout params the root
        // view gets.
        View root = inflater.inflate(R.layout.zm_prism_stepprt_layout, parent, false);

        if (attachToParent) {
            // Reached only with attachToParent true, where parent must be non-null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ZmPrismStepprtLayoutBinding bind(@NonNull View rootView) {
        // Shared by both lookups so the thrown message names whichever id was just searched.
        int id;

        // Checked first: if both buttons are missing, the error names btnDecrement.
        id = R.id.btnDecrement;
        ZMPrismButton btnDecrement = ViewBindings.findChildViewById(rootView, id);
        if (btnDecrement == null) {
            // The exception message ends with the id's resource name, in package:id/btnDecrement
            // form.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnIncrement;
        ZMPrismButton btnIncrement = ViewBindings.findChildViewById(rootView, id);
        if (btnIncrement == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
        return new ZmPrismStepprtLayoutBinding(
                (LinearLayout) rootView,
                btnDecrement,
                btnIncrement
        );
    }
}
