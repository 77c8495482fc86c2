/*
 * Binds the shop list item layout to typed references for its ConstraintLayout root and seven
 * child views. Both inflate overloads end in bind, which looks up each required child by ID and
 * either builds an instance holding all of them or throws on the first one absent, so a returned
 * binding never holds a null view. The constructor is private and the fields final, so bind is the
 * only way in and each field is set exactly once.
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

import com.google.android.material.button.MaterialButton;

import xyz.belterio.edu_live.R;

public final class ShopListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classYearTvCheckoutPg;

  @NonNull
  public final TextView priceTagTvCheckoutPg;

  @NonNull
  public final MaterialButton removeItemBtnCheckoutPg;

  @NonNull
  public final TextView subcoursesCountTvCheckoutPg;

  @NonNull
  public final TextView subjetTitleTvCheckoutPg;

  @NonNull
  public final TextView teacherNameTvCheckoutPg;

  @NonNull
  public final TextView textView15;

  /**
   * Stores views that bind has already found; no check is made here because bind never calls this
   * with a null argument.
   */
  private ShopListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classYearTvCheckoutPg, @NonNull TextView priceTagTvCheckoutPg,
      @NonNull MaterialButton removeItemBtnCheckoutPg,
      @NonNull TextView subcoursesCountTvCheckoutPg, @NonNull TextView subjetTitleTvCheckoutPg,
      @NonNull TextView teacherNameTvCheckoutPg, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.classYearTvCheckoutPg = classYearTvCheckoutPg;
    this.priceTagTvCheckoutPg = priceTagTvCheckoutPg;
    this.removeItemBtnCheckoutPg = removeItemBtnCheckoutPg;
    this.subcoursesCountTvCheckoutPg = subcoursesCountTvCheckoutPg;
    this.subjetTitleTvCheckoutPg = subjetTitleTvCheckoutPg;
    this.teacherNameTvCheckoutPg = teacherNameTvCheckoutPg;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from XML are not turned into
    // layout parameters, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.shop_list_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before every lookup, so after a break it still holds the ID that failed; if both
    // the price tag and teacher name views are absent, only price_tag_tv_checkout_pg is reported
    // because it is checked first.
    missingId: {
      id = R.id.class_year_tv_checkout_pg;
      TextView classYearTvCheckoutPg = ViewBindings.findChildViewById(rootView, id);
      if (classYearTvCheckoutPg == null) {
        break missingId;
      }

      id = R.id.price_tag_tv_checkout_pg;
      TextView priceTagTvCheckoutPg = ViewBindings.findChildViewById(rootView, id);
      if (priceTagTvCheckoutPg == null) {
        break missingId;
      }

      id = R.id.remove_item_btn_checkout_pg;
      MaterialButton removeItemBtnCheckoutPg = ViewBindings.findChildViewById(rootView, id);
      if (removeItemBtnCheckoutPg == null) {
        break missingId;
      }

      id = R.id.subcourses_count_tv_checkout_pg;
      TextView subcoursesCountTvCheckoutPg = ViewBindings.findChildViewById(rootView, id);
      if (subcoursesCountTvCheckoutPg == null) {
        break missingId;
      }

      id = R.id.subjet_title_tv_checkout_pg;
      TextView subjetTitleTvCheckoutPg = ViewBindings.findChildViewById(rootView, id);
      if (subjetTitleTvCheckoutPg == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv_checkout_pg;
      TextView teacherNameTvCheckoutPg = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTvCheckoutPg == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ShopListItemLayoutBinding((ConstraintLayout) rootView, classYearTvCheckoutPg,
          priceTagTvCheckoutPg, removeItemBtnCheckoutPg, subcoursesCountTvCheckoutPg,
          subjetTitleTvCheckoutPg, teacherNameTvCheckoutPg, textView15);
    }
    // getResourceName gives the package:type/entry form, so the message points at the exact ID
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
