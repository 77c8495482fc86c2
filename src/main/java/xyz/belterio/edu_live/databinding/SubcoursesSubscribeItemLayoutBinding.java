/*
 * Binds the subcourse subscribe item layout, whose root is a LinearLayout, to eight children: a
 * button, a drop-down ImageView, two nested ConstraintLayouts, a JustifiedTextView for the
 * description and three TextViews. Both inflate overloads hand their result to bind, which
 * resolves all eight by ID and builds an instance only if none is missing. The nested
 * ConstraintLayouts are found as ordinary children, so getRoot returns the LinearLayout, not
 * either of them.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;

import xyz.belterio.edu_live.R;

public final class SubcoursesSubscribeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToCartBtnSsi;

  @NonNull
  public final ImageView dropDownImSsi;

  /**
   * A child container, not the root; it is looked up by ID like any other view.
   */
  @NonNull
  public final ConstraintLayout expandableLayoutSsi;

  @NonNull
  public final ConstraintLayout expandviewClickLayoutSsi;

  /**
   * Typed as the third-party JustifiedTextView, so the layout must declare that class at this ID
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final JustifiedTextView subcourseDescriptionTvSsi;

  @NonNull
  public final TextView subcoursePriceTvSsi;

  @NonNull
  public final TextView subcourseTitleTvSubsItemView;

  @NonNull
  public final TextView textView12;

  private SubcoursesSubscribeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button addToCartBtnSsi, @NonNull ImageView dropDownImSsi,
      @NonNull ConstraintLayout expandableLayoutSsi,
      @NonNull ConstraintLayout expandviewClickLayoutSsi,
      @NonNull JustifiedTextView subcourseDescriptionTvSsi,
      @NonNull TextView subcoursePriceTvSsi, @NonNull TextView subcourseTitleTvSubsItemView,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.addToCartBtnSsi = addToCartBtnSsi;
    this.dropDownImSsi = dropDownImSsi;
    this.expandableLayoutSsi = expandableLayoutSsi;
    this.expandviewClickLayoutSsi = expandviewClickLayoutSsi;
    this.subcourseDescriptionTvSsi = subcourseDescriptionTvSsi;
    this.subcoursePriceTvSsi = subcoursePriceTvSsi;
    this.subcourseTitleTvSubsItemView = subcourseTitleTvSubsItemView;
    this.textView12 = textView12;
  }

  /**
   * Returns the LinearLayout passed to bind; the type differs from most of the other item bindings
   * here, whose roots are ConstraintLayouts.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcoursesSubscribeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcoursesSubscribeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout itself, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.subcourses_subscribe_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcoursesSubscribeItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id first; for example, if expandable_layout_ssi is absent, the button and
    // drop-down image are already found, id holds expandable_layout_ssi and the remaining five
    // lookups are skipped.
    missingId: {
      id = R.id.add_to_cart_btn_ssi;
      Button addToCartBtnSsi = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtnSsi == null) {
        break missingId;
      }

      id = R.id.drop_down_im_ssi;
      ImageView dropDownImSsi = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImSsi == null) {
        break missingId;
      }

      id = R.id.expandable_layout_ssi;
      ConstraintLayout expandableLayoutSsi = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutSsi == null) {
        break missingId;
      }

      id = R.id.expandview_click_layout_ssi;
      ConstraintLayout expandviewClickLayoutSsi = ViewBindings.findChildViewById(rootView, id);
      if (expandviewClickLayoutSsi == null) {
        break missingId;
      }

      id = R.id.subcourse_description_tv_ssi;
      // If the view at this ID is some other class, this assignment throws ClassCastException
      // rather than breaking to the missing-view path.
      JustifiedTextView subcourseDescriptionTvSsi = ViewBindings.findChildViewById(rootView, id);
      if (subcourseDescriptionTvSsi == null) {
        break missingId;
      }

      id = R.id.subcourse_price_tv_ssi;
      TextView subcoursePriceTvSsi = ViewBindings.findChildViewById(rootView, id);
      if (subcoursePriceTvSsi == null) {
        break missingId;
      }

      id = R.id.subcourse_title_tv_subs_item_view;
      TextView subcourseTitleTvSubsItemView = ViewBindings.findChildViewById(rootView, id);
      if (subcourseTitleTvSubsItemView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; a ConstraintLayout-rooted tree throws
      // ClassCastException here.
      return new SubcoursesSubscribeItemLayoutBinding((LinearLayout) rootView, addToCartBtnSsi,
          dropDownImSsi, expandableLayoutSsi, expandviewClickLayoutSsi, subcourseDescriptionTvSsi,
          subcoursePriceTvSsi, subcourseTitleTvSubsItemView, textView12);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
