/*
 * Binds the quiz question screen, with its question text and image, four option text views,
 * previous and next image buttons, progress text and bar, timer text and submit button, to typed
 * fields. The activity_quiz_questionaire layout is inflated and its root passed to bind. bind
 * looks up all thirteen children against that root before building the instance, so a caller never
 * receives a binding with a missing view. The four options are separate TextViews, so any code
 * that handles answers refers to each of them by its own field.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class ActivityQuizQuestionaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the layout under id linearLayout3; nothing in this class reads from it, it is only
   * resolved and kept.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Previous and next are ImageViews rather than Buttons, so navigation relies on click listeners
   * set on an image view.
   */
  @NonNull
  public final ImageView nextQuestionBtnQuizPg;

  @NonNull
  public final TextView optionFourTvQuizPg;

  @NonNull
  public final TextView optionOneTvQuizPg;

  @NonNull
  public final TextView optionThreeTvQuizPg;

  @NonNull
  public final TextView optionTwoTvQuizPg;

  @NonNull
  public final ImageView previousQuestionBtnQuizPg;

  @NonNull
  public final TextView progressQuestionTvQuizPg;

  @NonNull
  public final ImageView questionImageViewQuizPg;

  /**
   * The ProgressBar and progressQuestionTvQuizPg are independent views; keeping the bar and the
   * text in step is left to whoever updates them.
   */
  @NonNull
  public final ProgressBar quizProgressBar;

  @NonNull
  public final TextView quizQuestionTvQuizPg;

  /**
   * Bound from the id submit_Answers_btn_quiz_pg, whose mixed case must match the layout exactly
   * for the lookup to succeed.
   */
  @NonNull
  public final Button submitAnswersBtnQuizPg;

  @NonNull
  public final TextView timeCountTvQuizPg;

  /**
   * Receives the views in the same alphabetical order in which bind resolves them; swapping two
   * arguments of the same type would still compile but bind the wrong views.
   */
  private ActivityQuizQuestionaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView nextQuestionBtnQuizPg,
      @NonNull TextView optionFourTvQuizPg, @NonNull TextView optionOneTvQuizPg,
      @NonNull TextView optionThreeTvQuizPg, @NonNull TextView optionTwoTvQuizPg,
      @NonNull ImageView previousQuestionBtnQuizPg, @NonNull TextView progressQuestionTvQuizPg,
      @NonNull ImageView questionImageViewQuizPg, @NonNull ProgressBar quizProgressBar,
      @NonNull TextView quizQuestionTvQuizPg, @NonNull Button submitAnswersBtnQuizPg,
      @NonNull TextView timeCountTvQuizPg) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.nextQuestionBtnQuizPg = nextQuestionBtnQuizPg;
    this.optionFourTvQuizPg = optionFourTvQuizPg;
    this.optionOneTvQuizPg = optionOneTvQuizPg;
    this.optionThreeTvQuizPg = optionThreeTvQuizPg;
    this.optionTwoTvQuizPg = optionTwoTvQuizPg;
    this.previousQuestionBtnQuizPg = previousQuestionBtnQuizPg;
    this.progressQuestionTvQuizPg = progressQuestionTvQuizPg;
    this.questionImageViewQuizPg = questionImageViewQuizPg;
    this.quizProgressBar = quizProgressBar;
    this.quizQuestionTvQuizPg = quizQuestionTvQuizPg;
    this.submitAnswersBtnQuizPg = submitAnswersBtnQuizPg;
    this.timeCountTvQuizPg = timeCountTvQuizPg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout so a caller can apply constraint-specific changes without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityQuizQuestionaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizQuestionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root, which
    // bind requires; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_quiz_questionaire, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizQuestionaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps straight to the throw below with id still holding the value of the failed
    // step; the return inside the block is the only way out when everything is found.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.next_question_btn_quiz_pg;
      ImageView nextQuestionBtnQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionBtnQuizPg == null) {
        break missingId;
      }

      id = R.id.option_four_tv_quiz_pg;
      TextView optionFourTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (optionFourTvQuizPg == null) {
        break missingId;
      }

      // Options are checked four, one, three, two, so if both option_one and option_two are absent
      // the error reports option_one.
      id = R.id.option_one_tv_quiz_pg;
      TextView optionOneTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (optionOneTvQuizPg == null) {
        break missingId;
      }

      id = R.id.option_three_tv_quiz_pg;
      TextView optionThreeTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeTvQuizPg == null) {
        break missingId;
      }

      id = R.id.option_two_tv_quiz_pg;
      TextView optionTwoTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoTvQuizPg == null) {
        break missingId;
      }

      id = R.id.previous_question_btn_quiz_pg;
      ImageView previousQuestionBtnQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestionBtnQuizPg == null) {
        break missingId;
      }

      id = R.id.progress_question_tv_quiz_pg;
      TextView progressQuestionTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (progressQuestionTvQuizPg == null) {
        break missingId;
      }

      id = R.id.question_image_view_quiz_pg;
      ImageView questionImageViewQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (questionImageViewQuizPg == null) {
        break missingId;
      }

      id = R.id.quiz_progress_bar;
      // Typed as ProgressBar, so a different widget at quiz_progress_bar surfaces as
      // ClassCastException rather than as a missing view.
      ProgressBar quizProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.quiz_question_tv_quiz_pg;
      TextView quizQuestionTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionTvQuizPg == null) {
        break missingId;
      }

      id = R.id.submit_Answers_btn_quiz_pg;
      Button submitAnswersBtnQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswersBtnQuizPg == null) {
        break missingId;
      }

      id = R.id.time_count_tv_quiz_pg;
      TextView timeCountTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (timeCountTvQuizPg == null) {
        break missingId;
      }

      // Every argument is non-null here because each null led to a break before this point.
      return new ActivityQuizQuestionaireBinding((ConstraintLayout) rootView, linearLayout3,
          nextQuestionBtnQuizPg, optionFourTvQuizPg, optionOneTvQuizPg, optionThreeTvQuizPg,
          optionTwoTvQuizPg, previousQuestionBtnQuizPg, progressQuestionTvQuizPg,
          questionImageViewQuizPg, quizProgressBar, quizQuestionTvQuizPg, submitAnswersBtnQuizPg,
          timeCountTvQuizPg);
    }
    // Resolves the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; callers that catch this
    // type see a missing layout view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
