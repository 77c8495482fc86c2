/*
 * Binds the pre-quiz screen's layout, with its header image, four row layouts, quiz points, time
 * and title text views, start button and two further labels, to typed fields. inflate reads the
 * activity_pre_quiz layout and forwards the root to bind, which checks the children in a fixed
 * order and builds the instance through the private constructor only when all eleven are present.
 * The fields are final and public, so a caller fills in the quiz details and wires the start
 * button through them after one bind call.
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

import xyz.belterio.edu_live.R;

public final class ActivityPreQuizBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which also satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView quizPtsTvPreQuizPg;

  @NonNull
  public final TextView quizTimeTvPreQuizPg;

  @NonNull
  public final TextView quizTitlePreQuizPg;

  /**
   * Typed as a plain Button; the view under start_quiz_btn_pre_quiz_pg must be a Button or one of
   * its subclasses.
   */
  @NonNull
  public final Button startQuizBtnPreQuizPg;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * Stores references only; it neither copies nor re-checks the views, and bind is its only
   * caller.
   */
  private ActivityPreQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull TextView quizPtsTvPreQuizPg,
      @NonNull TextView quizTimeTvPreQuizPg, @NonNull TextView quizTitlePreQuizPg,
      @NonNull Button startQuizBtnPreQuizPg, @NonNull TextView textView26,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.quizPtsTvPreQuizPg = quizPtsTvPreQuizPg;
    this.quizTimeTvPreQuizPg = quizTimeTvPreQuizPg;
    this.quizTitlePreQuizPg = quizTitlePreQuizPg;
    this.startQuizBtnPreQuizPg = startQuizBtnPreQuizPg;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, for a screen whose root becomes the
    // whole content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; attaching is done
    // separately below so that the inflater hands back the layout root itself.
    View root = inflater.inflate(R.layout.activity_pre_quiz, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, because
      // addView is called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in declaration order, so when several views are absent the error names the
    // earliest one, for example imageView3 ahead of textView27.
    missingId: {
      id = R.id.imageView3;
      // The result is assigned to the declared field type, so a view of another class at this id
      // fails with ClassCastException instead of producing a null.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.quiz_pts_tv_pre_quiz_pg;
      TextView quizPtsTvPreQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (quizPtsTvPreQuizPg == null) {
        break missingId;
      }

      id = R.id.quiz_time_tv_pre_quiz_pg;
      TextView quizTimeTvPreQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (quizTimeTvPreQuizPg == null) {
        break missingId;
      }

      id = R.id.quiz_title_pre_quiz_pg;
      TextView quizTitlePreQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (quizTitlePreQuizPg == null) {
        break missingId;
      }

      id = R.id.start_quiz_btn_pre_quiz_pg;
      // A Button at this id satisfies the check; a MaterialButton would too, since it extends
      // Button.
      Button startQuizBtnPreQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (startQuizBtnPreQuizPg == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Reached only after all eleven checks have passed; the ConstraintLayout cast is the last
      // point at which bind can still fail.
      return new ActivityPreQuizBinding((ConstraintLayout) rootView, imageView3, linearLayout5,
          linearLayout6, linearLayout7, linearLayout8, quizPtsTvPreQuizPg, quizTimeTvPreQuizPg,
          quizTitlePreQuizPg, startQuizBtnPreQuizPg, textView26, textView27);
    }
    // The message carries the resource name rather than the raw integer, so a failure reads as,
    // for example, id/quiz_title_pre_quiz_pg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
