/*
 * Binds the teacher widget list item layout to its ConstraintLayout root, a teacher ImageView and
 * four TextViews for class year, price tag, subject title and teacher name. Either inflate
 * overload produces the tree and passes it to bind; bind resolves all five children by ID in a
 * fixed order and returns a binding only when every one exists, otherwise it throws naming the
 * first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class TeacherWidgetListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classYearTvWidgetHomePg;

  @NonNull
  public final TextView priceTagTvWidgetHomePg;

  @NonNull
  public final TextView subjectTitleTvWidgetHomePg;

  @NonNull
  public final ImageView teacherImageViewWidgetHomePg;

  @NonNull
  public final TextView teacherNameTvWidgetHomePg;

  /**
   * Private; its arguments are the views bind found, already checked for null.
   */
  private TeacherWidgetListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classYearTvWidgetHomePg, @NonNull TextView priceTagTvWidgetHomePg,
      @NonNull TextView subjectTitleTvWidgetHomePg, @NonNull ImageView teacherImageViewWidgetHomePg,
      @NonNull TextView teacherNameTvWidgetHomePg) {
    this.rootView = rootView;
    this.classYearTvWidgetHomePg = classYearTvWidgetHomePg;
    this.priceTagTvWidgetHomePg = priceTagTvWidgetHomePg;
    this.subjectTitleTvWidgetHomePg = subjectTitleTvWidgetHomePg;
    this.teacherImageViewWidgetHomePg = teacherImageViewWidgetHomePg;
    this.teacherNameTvWidgetHomePg = teacherNameTvWidgetHomePg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWidgetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWidgetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.teacher_widget_list_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWidgetListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If teacher_image_view_widget_home_pg is missing, the three TextViews before it have been
    // found, id holds that image ID, and teacher_name_tv_widget_home_pg is never looked up.
    missingId: {
      id = R.id.class_year_tv_widget_home_pg;
      TextView classYearTvWidgetHomePg = ViewBindings.findChildViewById(rootView, id);
      if (classYearTvWidgetHomePg == null) {
        break missingId;
      }

      id = R.id.price_tag_tv_widget_home_pg;
      TextView priceTagTvWidgetHomePg = ViewBindings.findChildViewById(rootView, id);
      if (priceTagTvWidgetHomePg == null) {
        break missingId;
      }

      id = R.id.subject_title_tv_widget_home_pg;
      TextView subjectTitleTvWidgetHomePg = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTvWidgetHomePg == null) {
        break missingId;
      }

      id = R.id.teacher_image_view_widget_home_pg;
      ImageView teacherImageViewWidgetHomePg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImageViewWidgetHomePg == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv_widget_home_pg;
      TextView teacherNameTvWidgetHomePg = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTvWidgetHomePg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TeacherWidgetListItemLayoutBinding((ConstraintLayout) rootView,
          classYearTvWidgetHomePg, priceTagTvWidgetHomePg, subjectTitleTvWidgetHomePg,
          teacherImageViewWidgetHomePg, teacherNameTvWidgetHomePg);
    }
    // getResourceName returns the package:type/entry name for id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
