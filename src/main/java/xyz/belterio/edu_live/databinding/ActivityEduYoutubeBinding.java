/*
 * Exposes the activity_edu_youtube layout as a RelativeLayout root plus one YoutubeUIView. inflate
 * builds the tree and defers to bind. bind finds the view by id, throws if it is absent, and casts
 * the root before constructing the binding. The binding's references are final and it holds no
 * other state.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.YoutubeUIView;

// Auto-generated ViewBinding class for activity_edu_youtube.xml
// This provides type-safe access to UI elements in the layout
public final class ActivityEduYoutubeBinding implements ViewBinding {

    // Root view of the layout (RelativeLayout)
    @NonNull
    private final RelativeLayout rootView;

    // Reference to the YoutubeUIView object (custom view)
    @NonNull
    public final YoutubeUIView eduYoutubeView;

    // Constructor for the binding class
    // Sets both the root view and its child view
    private ActivityEduYoutubeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull YoutubeUIView eduYoutubeView
    ) {
        // Set once here, after bind has checked eduYoutubeView; neither field can change
        // afterwards.
        this.rootView = rootView;
        this.eduYoutubeView = eduYoutubeView;
    }

    // Returns the root view for this layout
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // Convenience inflate method (without attaching to root ViewGroup)
    @NonNull
    public static ActivityEduYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent is used for layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    // Full inflate method with root ViewGroup and attach option
    @NonNull
    public static ActivityEduYoutubeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Inflate the XML layout file
        View rootView = inflater.inflate(
                R.layout.activity_edu_youtube,
                root,
                false
        );

        // If requested, attach the inflated view to the given root
        if (attachToRoot) {
            // Only runs when attachToRoot is true, and root must then be non-null. Here the
            // parameter root is the parent ViewGroup and rootView is the inflated layout, which is
            // what bind receives.
            root.addView(rootView);
        }

        // Bind the inflated view to the binding class
        return bind(rootView);
    }

    // Binds the existing view hierarchy to this binding object
    @NonNull
    public static ActivityEduYoutubeBinding bind(@NonNull View rootView) {

        // Use view ID to find the YoutubeUIView reference
        int id = R.id.edu_youtube_view;
        // id is kept in a local so the failure message below can resolve the same id to its
        // resource name.
        YoutubeUIView eduYoutubeView = ViewBindings.findChildViewById(rootView, id);

        // Safety check: ensure view was found
        if (eduYoutubeView == null) {
            // Throwing here keeps the @NonNull promise on eduYoutubeView. A layout whose root is
            // not a RelativeLayout passes this check but fails at the cast below with a
            // ClassCastException.
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(id)
            );
        }

        // Return fully initialized binding object
        return new ActivityEduYoutubeBinding(
                (RelativeLayout) rootView,
                eduYoutubeView
        );
    }
}
