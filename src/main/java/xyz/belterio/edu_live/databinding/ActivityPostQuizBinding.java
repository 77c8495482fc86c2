/*
 * Binds the post-quiz screen's layout to typed fields, so callers can reach its two buttons,
 * image, row layout and score text views without looking each one up. Both inflate overloads build
 * the view tree from activity_post_quiz and pass the root to bind. bind resolves every required
 * child by id, once and in a fixed order, and hands them all to the private constructor. The
 * resulting object holds only these references and has no other state.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import xyz.belterio.edu_live.R;

public final class ActivityPostQuizBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goHomepageBtnPostPg;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialButton reviewQuizBtnPostPg;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView totalScoreTvPostPg;

  @NonNull
  public final TextView userScoreTvPostPg;

  /**
   * Reached only from bind after every lookup has succeeded, so each field is non-null for the
   * whole life of the object.
   */
  private ActivityPostQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goHomepageBtnPostPg, @NonNull ImageView imageView14,
      @NonNull LinearLayout linearLayout4, @NonNull MaterialButton reviewQuizBtnPostPg,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView30,
      @NonNull TextView totalScoreTvPostPg, @NonNull TextView userScoreTvPostPg) {
    this.rootView = rootView;
    this.goHomepageBtnPostPg = goHomepageBtnPostPg;
    this.imageView14 = imageView14;
    this.linearLayout4 = linearLayout4;
    this.reviewQuizBtnPostPg = reviewQuizBtnPostPg;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView30 = textView30;
    this.totalScoreTvPostPg = totalScoreTvPostPg;
    this.userScoreTvPostPg = userScoreTvPostPg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here because inflating with attach set to true would return the
    // parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_post_quiz, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was not found; only a full pass reaches the return and skips the throw.
    missingId: {
      id = R.id.go_homepage_btn_post_pg;
      // The search runs below rootView's children rather than on rootView itself, and yields null
      // when no view carries this id.
      MaterialButton goHomepageBtnPostPg = ViewBindings.findChildViewById(rootView, id);
      if (goHomepageBtnPostPg == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.review_quiz_btn_post_pg;
      MaterialButton reviewQuizBtnPostPg = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuizBtnPostPg == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.total_score_tv_post_pg;
      TextView totalScoreTvPostPg = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTvPostPg == null) {
        break missingId;
      }

      id = R.id.user_score_tv_post_pg;
      TextView userScoreTvPostPg = ViewBindings.findChildViewById(rootView, id);
      if (userScoreTvPostPg == null) {
        break missingId;
      }

      // All nine lookups have passed at this point; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivityPostQuizBinding((ConstraintLayout) rootView, goHomepageBtnPostPg,
          imageView14, linearLayout4, reviewQuizBtnPostPg, textView22, textView23, textView30,
          totalScoreTvPostPg, userScoreTvPostPg);
    }
    // Turns the numeric id into its package:type/entry name, so a missing score view is reported
    // as ending in id/user_score_tv_post_pg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
