/*
 * Binds the unlocked subcourse item layout to its ConstraintLayout root, a video ImageView and two
 * TextViews. Every inflate path ends in bind, which looks each child up by ID and returns only a
 * fully populated binding, throwing on the first one absent.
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

public final class SubcourseItemUnlockedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView monthLectureTv;

  @NonNull
  public final ImageView videoImageViewSubcourse;

  @NonNull
  public final TextView viewAllTv;

  /**
   * Private, so every instance has passed through bind's null checks.
   */
  private SubcourseItemUnlockedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView monthLectureTv, @NonNull ImageView videoImageViewSubcourse,
      @NonNull TextView viewAllTv) {
    this.rootView = rootView;
    this.monthLectureTv = monthLectureTv;
    this.videoImageViewSubcourse = videoImageViewSubcourse;
    this.viewAllTv = viewAllTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcourseItemUnlockedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcourseItemUnlockedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subcourse_item_unlocked_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcourseItemUnlockedLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order matters only for the error: month_lecture_tv is checked first, so if it and the video
    // image are both absent the message names month_lecture_tv.
    missingId: {
      id = R.id.month_lecture_tv;
      TextView monthLectureTv = ViewBindings.findChildViewById(rootView, id);
      if (monthLectureTv == null) {
        break missingId;
      }

      id = R.id.video_image_view_subcourse;
      ImageView videoImageViewSubcourse = ViewBindings.findChildViewById(rootView, id);
      if (videoImageViewSubcourse == null) {
        break missingId;
      }

      id = R.id.view_all_tv;
      TextView viewAllTv = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree's top view is not a ConstraintLayout.
      return new SubcourseItemUnlockedLayoutBinding((ConstraintLayout) rootView, monthLectureTv,
          videoImageViewSubcourse, viewAllTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
