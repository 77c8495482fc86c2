/*
 * Binds the activity_teacher_class layout and exposes its ten child views as typed, non-null
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind finds each
 * child by id in a fixed order and throws on the first one absent, naming it. Only when all ten
 * are present does bind call the private constructor, so every field refers to a view inside the
 * tree returned by getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.belterio.edu_live.R;

public final class ActivityTeacherClassBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout only after all lookups succeed. A root of
   * another type therefore throws ClassCastException at that final step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView gradeTvClassPg;

  @NonNull
  public final ImageView liveIndicatorImageViewClassPg;

  @NonNull
  public final ConstraintLayout liveStreamBtnClassPg;

  @NonNull
  public final TextView liveStreamTvClassPg;

  @NonNull
  public final TextView noSubcoursesTvTclassPg;

  /**
   * Typed as CircleImageView, so the element at this id must be that class. findChildViewById
   * returns through an unchecked generic, so a different widget type throws ClassCastException at
   * the assignment in bind rather than a missing-view error.
   */
  @NonNull
  public final CircleImageView profileImageClassPg;

  @NonNull
  public final RecyclerView subcourseRecyclerViewClassPg;

  @NonNull
  public final TextView subjectTitleTvClassPg;

  @NonNull
  public final TextView teacherNameTvClassPg;

  /**
   * Private, so bind is the only source of instances, and it passes only views it has already
   * checked for null.
   */
  private ActivityTeacherClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView gradeTvClassPg,
      @NonNull ImageView liveIndicatorImageViewClassPg,
      @NonNull ConstraintLayout liveStreamBtnClassPg, @NonNull TextView liveStreamTvClassPg,
      @NonNull TextView noSubcoursesTvTclassPg, @NonNull CircleImageView profileImageClassPg,
      @NonNull RecyclerView subcourseRecyclerViewClassPg, @NonNull TextView subjectTitleTvClassPg,
      @NonNull TextView teacherNameTvClassPg) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.gradeTvClassPg = gradeTvClassPg;
    this.liveIndicatorImageViewClassPg = liveIndicatorImageViewClassPg;
    this.liveStreamBtnClassPg = liveStreamBtnClassPg;
    this.liveStreamTvClassPg = liveStreamTvClassPg;
    this.noSubcoursesTvTclassPg = noSubcoursesTvTclassPg;
    this.profileImageClassPg = profileImageClassPg;
    this.subcourseRecyclerViewClassPg = subcourseRecyclerViewClassPg;
    this.subjectTitleTvClassPg = subjectTitleTvClassPg;
    this.teacherNameTvClassPg = teacherNameTvClassPg;
  }

  /**
   * Returns the declared ConstraintLayout type rather than plain View, so callers get layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityTeacherClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching here would make the
    // inflater return the parent instead of the layout's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_teacher_class, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block only completes through the return at its end. Any break lands after it with id
    // still set to the lookup that failed.
    missingId: {
      // The order of these lookups decides which view is reported. For example, if both
      // grade_tv_class_pg and profile_image_class_pg are absent, only grade_tv_class_pg is named.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.grade_tv_class_pg;
      TextView gradeTvClassPg = ViewBindings.findChildViewById(rootView, id);
      if (gradeTvClassPg == null) {
        break missingId;
      }

      id = R.id.live_indicator_image_view_class_pg;
      ImageView liveIndicatorImageViewClassPg = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorImageViewClassPg == null) {
        break missingId;
      }

      id = R.id.live_stream_btn_class_pg;
      ConstraintLayout liveStreamBtnClassPg = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamBtnClassPg == null) {
        break missingId;
      }

      id = R.id.live_stream_tv_class_pg;
      TextView liveStreamTvClassPg = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamTvClassPg == null) {
        break missingId;
      }

      id = R.id.no_subcourses_tv_tclass_pg;
      TextView noSubcoursesTvTclassPg = ViewBindings.findChildViewById(rootView, id);
      if (noSubcoursesTvTclassPg == null) {
        break missingId;
      }

      id = R.id.profile_image_class_pg;
      CircleImageView profileImageClassPg = ViewBindings.findChildViewById(rootView, id);
      if (profileImageClassPg == null) {
        break missingId;
      }

      id = R.id.subcourse_recycler_view_class_pg;
      RecyclerView subcourseRecyclerViewClassPg = ViewBindings.findChildViewById(rootView, id);
      if (subcourseRecyclerViewClassPg == null) {
        break missingId;
      }

      id = R.id.subject_title_tv_class_pg;
      TextView subjectTitleTvClassPg = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTvClassPg == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv_class_pg;
      TextView teacherNameTvClassPg = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTvClassPg == null) {
        break missingId;
      }

      // All ten locals are non-null here, because each null result left the block earlier.
      return new ActivityTeacherClassBinding((ConstraintLayout) rootView, constraintLayout3,
          gradeTvClassPg, liveIndicatorImageViewClassPg, liveStreamBtnClassPg, liveStreamTvClassPg,
          noSubcoursesTvTclassPg, profileImageClassPg, subcourseRecyclerViewClassPg,
          subjectTitleTvClassPg, teacherNameTvClassPg);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a binding with a null field cannot exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
