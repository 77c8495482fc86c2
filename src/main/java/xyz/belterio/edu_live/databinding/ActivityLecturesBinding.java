/*
 * Gives callers of activity_lectures typed references to nine child views under a ConstraintLayout
 * root. These are the attachments and quizzes buttons with their labels, the lessons RecyclerView,
 * an empty-state TextView and three more views. inflate builds the tree and always finishes
 * through bind. bind looks up each id in a fixed order, throws a NullPointerException naming the
 * first missing one, and casts the root before building the binding. Every field is final, so the
 * binding is a fixed snapshot of that view tree.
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

// ViewBinding class for activity_lectures.xml
// This class provides direct references to all UI components in the layout,
// allowing us to access views without findViewById().
public final class ActivityLecturesBinding implements ViewBinding {

    // The root ConstraintLayout of the XML file
    @NonNull
    private final ConstraintLayout rootView;

    // Attachments button
    @NonNull
    public final ConstraintLayout attachmentsBtnLecturesPg;

    // Text label for the Attachments button
    @NonNull
    public final TextView attachmentsTvLecturesPg;

    // ConstraintLayout section with id "constraintLayout4"
    @NonNull
    public final ConstraintLayout constraintLayout4;

    // ImageView with id "imageView10"
    @NonNull
    public final ImageView imageView10;

    // RecyclerView displaying list of lessons
    @NonNull
    public final RecyclerView lessonsClassRecyclerView;

    // TextView to show "no lectures available" message
    @NonNull
    public final TextView noLecturesTvLecturesPg;

    // Quizzes button
    @NonNull
    public final ConstraintLayout quizzesBtnLecturesPg;

    // Text label for the Quizzes button
    @NonNull
    public final TextView quizzesTvLecturesPg;

    // TextView with id "textView4"
    @NonNull
    public final TextView textView4;

    // Private constructor - allows binding object to keep references
    private ActivityLecturesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout attachmentsBtnLecturesPg,
            @NonNull TextView attachmentsTvLecturesPg,
            @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView imageView10,
            @NonNull RecyclerView lessonsClassRecyclerView,
            @NonNull TextView noLecturesTvLecturesPg,
            @NonNull ConstraintLayout quizzesBtnLecturesPg,
            @NonNull TextView quizzesTvLecturesPg,
            @NonNull TextView textView4
    ) {
        // Arguments are stored in field order, and bind must pass them in exactly this order.
        // Several share a type (four TextViews, three ConstraintLayouts besides the root), so a
        // swapped argument would still compile but bind the wrong view.
        this.rootView = rootView;
        this.attachmentsBtnLecturesPg = attachmentsBtnLecturesPg;
        this.attachmentsTvLecturesPg = attachmentsTvLecturesPg;
        this.constraintLayout4 = constraintLayout4;
        this.imageView10 = imageView10;
        this.lessonsClassRecyclerView = lessonsClassRecyclerView;
        this.noLecturesTvLecturesPg = noLecturesTvLecturesPg;
        this.quizzesBtnLecturesPg = quizzesBtnLecturesPg;
        this.quizzesTvLecturesPg = quizzesTvLecturesPg;
        this.textView4 = textView4;
    }

    /**
     * Returns the root cast in bind; this is the view to attach when inflate was used without a
     * parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflate the layout without attaching it to a parent
    @NonNull
    public static ActivityLecturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), leaving the root detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent ViewGroup
    @NonNull
    public static ActivityLecturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create layout params that match it; false
        // keeps the inflater from attaching the view itself.
        View root = inflater.inflate(R.layout.activity_lectures, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Attaching here rather
            // than inside the inflater keeps a single attachment path.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that contains these ids under a ConstraintLayout root, not only one
     * produced by inflate.
     */
    @NonNull
    public static ActivityLecturesBinding bind(@NonNull View rootView) {
        // id holds the view currently being looked up, used in the error message
        int id;

        // Attachments button in the layout
        id = R.id.attachments_btn_lectures_pg;
        ConstraintLayout attachmentsBtnLecturesPg = ViewBindings.findChildViewById(rootView, id);
        // If this first lookup fails, none of the later views are checked, so missing views are
        // reported one at a time, in declaration order.
        if (attachmentsBtnLecturesPg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Attachments text label
        id = R.id.attachments_tv_lectures_pg;
        TextView attachmentsTvLecturesPg = ViewBindings.findChildViewById(rootView, id);
        if (attachmentsTvLecturesPg == null) {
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

        // RecyclerView containing lessons
        id = R.id.lessons_class_recycler_view;
        // The RecyclerView and the empty-state TextView are both required here, so both must exist
        // in the layout.
        RecyclerView lessonsClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (lessonsClassRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Empty-state TextView (shown when no lectures exist)
        id = R.id.no_lectures_tv_lectures_pg;
        TextView noLecturesTvLecturesPg = ViewBindings.findChildViewById(rootView, id);
        if (noLecturesTvLecturesPg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Quizzes button layout
        id = R.id.quizzes_btn_lectures_pg;
        ConstraintLayout quizzesBtnLecturesPg = ViewBindings.findChildViewById(rootView, id);
        if (quizzesBtnLecturesPg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Quizzes text label
        id = R.id.quizzes_tv_lectures_pg;
        TextView quizzesTvLecturesPg = ViewBindings.findChildViewById(rootView, id);
        if (quizzesTvLecturesPg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // TextView with id "textView4"
        id = R.id.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        // Once this last check passes, every constructor argument is non-null; only the cast of
        // rootView to ConstraintLayout can still fail.
        if (textView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Return the binding object containing all found views
        return new ActivityLecturesBinding(
                (ConstraintLayout) rootView,
                attachmentsBtnLecturesPg,
                attachmentsTvLecturesPg,
                constraintLayout4,
                imageView10,
                lessonsClassRecyclerView,
                noLecturesTvLecturesPg,
                quizzesBtnLecturesPg,
                quizzesTvLecturesPg,
                textView4
        );
    }
}
