/*
 * Binds the locked subcourse item layout to its ConstraintLayout root, a lock ImageView and two
 * TextViews. The inflate overloads produce a view tree and pass it to bind, which finds the three
 * children by ID and builds the binding only if all exist, otherwise throwing with the missing
 * view's resource name.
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

public final class SubcourseItemLockedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lockImageViewSubcourse;

  @NonNull
  public final TextView monthLectureTv;

  @NonNull
  public final TextView viewAllTv;

  /**
   * Private; bind is the sole caller and passes only views it has confirmed are non-null.
   */
  private SubcourseItemLockedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lockImageViewSubcourse, @NonNull TextView monthLectureTv,
      @NonNull TextView viewAllTv) {
    this.rootView = rootView;
    this.lockImageViewSubcourse = lockImageViewSubcourse;
    this.monthLectureTv = monthLectureTv;
    this.viewAllTv = viewAllTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcourseItemLockedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcourseItemLockedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is this layout's root,
    // which bind expects.
    View root = inflater.inflate(R.layout.subcourse_item_locked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcourseItemLockedLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks the lock image first, then month_lecture_tv, then view_all_tv; with the lock image
    // absent, id still holds lock_image_view_subcourse when the block is left, and the other two
    // are never looked up.
    missingId: {
      id = R.id.lock_image_view_subcourse;
      ImageView lockImageViewSubcourse = ViewBindings.findChildViewById(rootView, id);
      if (lockImageViewSubcourse == null) {
        break missingId;
      }

      id = R.id.month_lecture_tv;
      TextView monthLectureTv = ViewBindings.findChildViewById(rootView, id);
      if (monthLectureTv == null) {
        break missingId;
      }

      id = R.id.view_all_tv;
      TextView viewAllTv = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTv == null) {
        break missingId;
      }

      return new SubcourseItemLockedLayoutBinding((ConstraintLayout) rootView,
          lockImageViewSubcourse, monthLectureTv, viewAllTv);
    }
    // Reached only by a break, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
