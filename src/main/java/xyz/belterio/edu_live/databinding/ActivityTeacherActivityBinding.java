/*
 * Binds the activity_teacher_activity layout and holds typed references to its views, so callers
 * never search the tree themselves. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id and stops at the first one that is absent. If
 * every view is found, bind hands them all to the private constructor, so each public field refers
 * to a view inside the tree that getRoot returns.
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

public final class ActivityTeacherActivityBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to ConstraintLayout. A root of any other type therefore
   * throws ClassCastException, unless an earlier lookup has already failed with the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final ConstraintLayout addToCartBtnTeacherPg;

  @NonNull
  public final ImageView cartImageview;

  @NonNull
  public final TextView classYearTvTeacherPg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView lessonsRecyclerViewTeacherPg;

  @NonNull
  public final TextView noLessonsAvailableTvTeacherPg;

  @NonNull
  public final TextView priceTagTvTeacherPg;

  @NonNull
  public final TextView subjectTitleTvTeacherPg;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout teacherDetailsLayout;

  @NonNull
  public final ImageView teacherImageTeacherPg;

  @NonNull
  public final TextView teacherNameTvTeacherPg;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view. The constructor itself checks nothing.
   */
  private ActivityTeacherActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTextView, @NonNull ConstraintLayout addToCartBtnTeacherPg,
      @NonNull ImageView cartImageview, @NonNull TextView classYearTvTeacherPg,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView lessonsRecyclerViewTeacherPg,
      @NonNull TextView noLessonsAvailableTvTeacherPg, @NonNull TextView priceTagTvTeacherPg,
      @NonNull TextView subjectTitleTvTeacherPg, @NonNull ConstraintLayout teacherDetailsLayout,
      @NonNull ImageView teacherImageTeacherPg, @NonNull TextView teacherNameTvTeacherPg,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.addToCartBtnTeacherPg = addToCartBtnTeacherPg;
    this.cartImageview = cartImageview;
    this.classYearTvTeacherPg = classYearTvTeacherPg;
    this.constraintLayout = constraintLayout;
    this.lessonsRecyclerViewTeacherPg = lessonsRecyclerViewTeacherPg;
    this.noLessonsAvailableTvTeacherPg = noLessonsAvailableTvTeacherPg;
    this.priceTagTvTeacherPg = priceTagTvTeacherPg;
    this.subjectTitleTvTeacherPg = subjectTitleTvTeacherPg;
    this.teacherDetailsLayout = teacherDetailsLayout;
    this.teacherImageTeacherPg = teacherImageTeacherPg;
    this.teacherNameTvTeacherPg = teacherNameTvTeacherPg;
    this.textView5 = textView5;
  }

  /**
   * Returns the declared ConstraintLayout type, which is narrower than the View the interface asks
   * for, so callers can use layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so placing the returned root is left to the
   * caller.
   */
  @NonNull
  public static ActivityTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is done by hand below because inflating with attachToRoot set to true would return the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_teacher_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside this labeled block. Reaching the code after it
    // therefore always means a break happened, and id still holds the value assigned just before
    // the failed lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if
      // cart_imageview and textView5 are both absent, only cart_imageview is reported and later
      // ids are never checked.
      id = R.id.addTextView;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.add_to_cart_btn_teacher_pg;
      ConstraintLayout addToCartBtnTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtnTeacherPg == null) {
        break missingId;
      }

      id = R.id.cart_imageview;
      ImageView cartImageview = ViewBindings.findChildViewById(rootView, id);
      if (cartImageview == null) {
        break missingId;
      }

      id = R.id.class_year_tv_teacher_pg;
      TextView classYearTvTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (classYearTvTeacherPg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.lessons_recycler_view_teacher_pg;
      RecyclerView lessonsRecyclerViewTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (lessonsRecyclerViewTeacherPg == null) {
        break missingId;
      }

      id = R.id.no_lessons_available_tv_teacher_pg;
      TextView noLessonsAvailableTvTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (noLessonsAvailableTvTeacherPg == null) {
        break missingId;
      }

      id = R.id.price_tag_tv_teacher_pg;
      TextView priceTagTvTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (priceTagTvTeacherPg == null) {
        break missingId;
      }

      id = R.id.subject_title_tv_teacher_pg;
      TextView subjectTitleTvTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTvTeacherPg == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as teacherDetailsLayout, so this
      // entry can never be the one reported missing.
      ConstraintLayout teacherDetailsLayout = (ConstraintLayout) rootView;

      id = R.id.teacher_image_teacher_pg;
      ImageView teacherImageTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImageTeacherPg == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv_teacher_pg;
      TextView teacherNameTvTeacherPg = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTvTeacherPg == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Every local passed here is non-null, since any null result has already left the block.
      return new ActivityTeacherActivityBinding((ConstraintLayout) rootView, addTextView,
          addToCartBtnTeacherPg, cartImageview, classYearTvTeacherPg, constraintLayout,
          lessonsRecyclerViewTeacherPg, noLessonsAvailableTvTeacherPg, priceTagTvTeacherPg,
          subjectTitleTvTeacherPg, teacherDetailsLayout, teacherImageTeacherPg,
          teacherNameTvTeacherPg, textView5);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the message names
    // the absent entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name, so a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
