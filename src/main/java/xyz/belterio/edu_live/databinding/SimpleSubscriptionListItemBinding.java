/*
 * Binds the simple subscription list item layout to its ConstraintLayout root and seven children:
 * six TextViews and view2, which is held as a plain View. A caller inflates through either inflate
 * overload or hands an existing tree to bind; every path ends in bind, which resolves all children
 * by ID before any instance exists. A missing child aborts with an exception naming it, so code
 * holding a binding can read every field without null checks.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class SimpleSubscriptionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradeSimpleListSubscription;

  @NonNull
  public final TextView priceSimpleListSubscription;

  @NonNull
  public final TextView subcourseCountSimpleListSubscription;

  @NonNull
  public final TextView subcourseCountTitleTv;

  @NonNull
  public final TextView subjectSimpleListSubscription;

  @NonNull
  public final TextView teachernameSimpleListSubscription;

  /**
   * Typed only as View, so bind checks that it exists but not what kind of view it is.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private SimpleSubscriptionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gradeSimpleListSubscription, @NonNull TextView priceSimpleListSubscription,
      @NonNull TextView subcourseCountSimpleListSubscription,
      @NonNull TextView subcourseCountTitleTv, @NonNull TextView subjectSimpleListSubscription,
      @NonNull TextView teachernameSimpleListSubscription, @NonNull View view2) {
    this.rootView = rootView;
    this.gradeSimpleListSubscription = gradeSimpleListSubscription;
    this.priceSimpleListSubscription = priceSimpleListSubscription;
    this.subcourseCountSimpleListSubscription = subcourseCountSimpleListSubscription;
    this.subcourseCountTitleTv = subcourseCountTitleTv;
    this.subjectSimpleListSubscription = subjectSimpleListSubscription;
    this.teachernameSimpleListSubscription = teachernameSimpleListSubscription;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached row: equivalent to calling the three-argument overload with a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back this layout's root; with true it would return
    // the parent, and the cast in bind would then be applied to the parent instead.
    View root = inflater.inflate(R.layout.simple_subscription_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here, so the two must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSubscriptionListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order; if subcourse_count_title_tv is absent, the grade, price and
    // subcourse count views have already been found, id holds subcourse_count_title_tv, and the
    // break skips the constructor.
    missingId: {
      id = R.id.grade_simple_list_subscription;
      TextView gradeSimpleListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (gradeSimpleListSubscription == null) {
        break missingId;
      }

      id = R.id.price_simple_list_subscription;
      TextView priceSimpleListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (priceSimpleListSubscription == null) {
        break missingId;
      }

      id = R.id.subcourse_count_simple_list_subscription;
      TextView subcourseCountSimpleListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (subcourseCountSimpleListSubscription == null) {
        break missingId;
      }

      id = R.id.subcourse_count_title_tv;
      TextView subcourseCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subcourseCountTitleTv == null) {
        break missingId;
      }

      id = R.id.subject_simple_list_subscription;
      TextView subjectSimpleListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (subjectSimpleListSubscription == null) {
        break missingId;
      }

      id = R.id.teachername_simple_list_subscription;
      TextView teachernameSimpleListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (teachernameSimpleListSubscription == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null; the cast requires the tree's top
      // view to be a ConstraintLayout.
      return new SimpleSubscriptionListItemBinding((ConstraintLayout) rootView,
          gradeSimpleListSubscription, priceSimpleListSubscription,
          subcourseCountSimpleListSubscription, subcourseCountTitleTv,
          subjectSimpleListSubscription, teachernameSimpleListSubscription, view2);
    }
    // Turns the numeric id into its resource name so the exception says which view was missing
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
