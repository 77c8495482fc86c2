/*
 * Binds activity_main, whose ConstraintLayout root holds a BottomNavigationView, so callers get
 * both without lookups. inflate creates the tree and delegates to bind. bind finds the navigation
 * view by id, throws if it is missing, and then constructs a binding that holds the root and that
 * view in final fields.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import xyz.belterio.edu_live.R;

// View Binding class automatically generated for activity_main.xml
// Its main purpose is to replace findViewById() calls and directly give
// access to all UI components from the XML layout.
public final class ActivityMainBinding implements ViewBinding {

    // The root ConstraintLayout of the XML file
    @NonNull
    private final ConstraintLayout rootView;

    // The bottom navigation view
    @NonNull
    public final BottomNavigationView bottomNavigationView;

    // Private constructor: only the inflate/bind methods can create instances.
    // It stores references to the root view and child views.
    private ActivityMainBinding(
            @NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView) {

        // Assigned once. The binding never refreshes these references, so a rebuilt view tree
        // needs a new bind call.
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
    }

    // Returns the root layout (ConstraintLayout in this case)
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflate the layout without attaching it to any parent
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the returned root is detached and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent ViewGroup
    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflate the raw XML layout file
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, so parent must be non-null in that case.
            // The inflater itself never attaches, because false was passed above.
            parent.addView(root);
        }
        // Convert XML → View object → Binding object
        return bind(root);
    }

    // Takes the inflated view and binds all the UI components to fields
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {

        // Reference to the BottomNavigationView inside the layout
        int id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById returns null when the id is absent, and this check turns that into an
        // immediate failure instead of a null field.
        if (bottomNavigationView == null) {
            // getResourceName makes the message show the resource name instead of the integer id.
            // A root that is not a ConstraintLayout passes this check but fails at the cast below.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Return the binding object containing all found views
        return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView);
    }
}
