/*
 * Gives callers of activity_attachments direct references to its root ConstraintLayout, the
 * attachments RecyclerView, the empty-state TextView and three other views. Creation always runs
 * through bind, either directly on an existing view tree or through the inflate overloads. bind
 * resolves each id in a fixed order, throws on the first one it cannot find, and only then builds
 * the instance, so a binding never exists with a missing view. The object does not change after
 * construction.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

// ViewBinding class for activity_attachments.xml
// This class provides type-safe access to views in the layout
public final class ActivityAttachmentsBinding implements ViewBinding {

    // Root view of the layout (this will be returned by getRoot())
    @NonNull
    private final ConstraintLayout rootView;

    // RecyclerView that displays the list of attachments
    @NonNull
    public final RecyclerView attachmentsClassRecyclerView;

    // ConstraintLayout section with id "constraintLayout4"
    @NonNull
    public final ConstraintLayout constraintLayout4;

    // ImageView with id "imageView10"
    @NonNull
    public final ImageView imageView10;

    // TextView displayed when there are no attachments available
    @NonNull
    public final TextView noAttachmentsTvAttachmentPg;

    // TextView with id "textView4"
    @NonNull
    public final TextView textView4;

    // Private constructor to enforce binding creation through bind() or inflate()
    private ActivityAttachmentsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView attachmentsClassRecyclerView,
            @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView imageView10,
            @NonNull TextView noAttachmentsTvAttachmentPg,
            @NonNull TextView textView4
    ) {
        // Fields are final and assigned once. The constructor does no checks of its own and relies
        // on bind having verified each argument.
        this.rootView = rootView;
        this.attachmentsClassRecyclerView = attachmentsClassRecyclerView;
        this.constraintLayout4 = constraintLayout4;
        this.imageView10 = imageView10;
        this.noAttachmentsTvAttachmentPg = noAttachmentsTvAttachmentPg;
        this.textView4 = textView4;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same ConstraintLayout that bind cast
     * from its argument. This is the view a caller must attach when inflate was called without a
     * parent.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Overload of inflate() without a parent (convenience method)
    @NonNull
    public static ActivityAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and must be
        // attached by the caller.
        return inflate(inflater, null, false);
    }

    // Main inflate method: determines whether to attach the inflated layout to a parent
    @NonNull
    public static ActivityAttachmentsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the actual XML layout file
        View root = inflater.inflate(R.layout.activity_attachments, parent, false);

        // If attached to a parent, add it manually
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or
            // addView throws a NullPointerException. Because the inflater was told not to attach,
            // this single addView is the only attachment.
            parent.addView(root);
        }

        // Bind the views from the inflated hierarchy
        return bind(root);
    }

    // Binds each view in the layout to its corresponding field in the binding class
    @NonNull
    public static ActivityAttachmentsBinding bind(@NonNull View rootView) {
        // id is reused for every lookup, so whichever lookup fails, the exception message reports
        // the id being searched at that moment.
        int id;

        // RecyclerView containing the attachments list
        id = R.id.attachments_class_recycler_view;
        RecyclerView attachmentsClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // Checks run in declaration order, so if several views are missing only the first one is
        // reported, and that is this RecyclerView when it is absent.
        if (attachmentsClassRecyclerView == null) {
            // Required view missing -> throw error
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ConstraintLayout section
        id = R.id.constraintLayout4;
        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ImageView
        id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
        if (imageView10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // TextView shown when no attachments are available
        id = R.id.no_attachments_tv_attachment_pg;
        TextView noAttachmentsTvAttachmentPg = ViewBindings.findChildViewById(rootView, id);
        if (noAttachmentsTvAttachmentPg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // TextView with id "textView4"
        id = R.id.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        // After this last check all five views are known to exist. The rootView cast that follows
        // still requires the layout root to be a ConstraintLayout, or a ClassCastException is
        // thrown instead.
        if (textView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Return the fully populated binding instance
        return new ActivityAttachmentsBinding(
                (ConstraintLayout) rootView,
                attachmentsClassRecyclerView,
                constraintLayout4,
                imageView10,
                noAttachmentsTvAttachmentPg,
                textView4
        );
    }
}
