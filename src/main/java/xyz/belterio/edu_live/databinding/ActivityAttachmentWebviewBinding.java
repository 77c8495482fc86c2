/*
 * Wraps the inflated activity_attachment_webview layout so callers reach its ConstraintLayout root
 * and its single WebView through fields instead of lookups. Both inflate overloads end in bind.
 * bind looks the WebView up by id, fails fast if it is absent, and passes the root and the view to
 * the private constructor. The resulting object holds fixed references and no other state.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

// Binding class generated for layout: activity_attachment_webview.xml
// Provides a type-safe reference for the WebView in the layout
public final class ActivityAttachmentWebviewBinding implements ViewBinding {

    // Root view of the layout
    private final ConstraintLayout rootView;

    // WebView from the layout with id "webview"
    public final WebView webview;

    // Private constructor to prevent instantiation from outside
    private ActivityAttachmentWebviewBinding(
            ConstraintLayout rootView,
            WebView webview
    ) {
        // Both references are final and set only here, so a binding always points at the same
        // views for its lifetime; bind has already checked that webview is non-null.
        this.rootView = rootView;
        this.webview = webview;
    }

    // Returns the root view of the layout
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates binding without attaching to a parent view
    public static ActivityAttachmentWebviewBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with false means the layout gets no parent-derived layout params
        // and is never added anywhere, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    // Inflates the layout and attaches it to the given parent (optional)
    public static ActivityAttachmentWebviewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the raw layout
        View root = inflater.inflate(R.layout.activity_attachment_webview, parent, false);

        // Attach the view to the parent if requested
        if (attachToParent) {
            // Callers that pass true must also pass a non-null parent, because addView is called
            // on it directly. The inflater was told false above, so this is the only place the
            // root gets attached.
            parent.addView(root);
        }

        // Bind views to references
        return bind(root);
    }

    // Binds the inflated view hierarchy to views using their IDs
    public static ActivityAttachmentWebviewBinding bind(View rootView) {

        int id;

        // WebView from the layout with id "webview"
        id = R.id.webview;
        WebView webview = ViewBindings.findChildViewById(rootView, id);

        // Safety check in case the layout does not contain this view
        if (webview == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the missing view rather than a bare integer.
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(id)
            );
        }

        // Return the fully bound binding object
        return new ActivityAttachmentWebviewBinding(
                (ConstraintLayout) rootView,
                webview
        );
    }
}
