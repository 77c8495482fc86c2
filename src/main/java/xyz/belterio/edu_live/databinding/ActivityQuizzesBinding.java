/*
 * Binds the quiz list screen to typed fields: a nested ConstraintLayout, a header image, a text
 * view for the empty case, the RecyclerView of quizzes and a title label. inflate reads
 * activity_quizzes and passes the root to bind, which needs all five children present before it
 * builds the instance. The caller is left to choose between the list and the empty-state text;
 * this class only holds the references.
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

public final class ActivityQuizzesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: a nested ConstraintLayout found by id, while rootView is the outer
   * root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView10;

  /**
   * Kept apart from the RecyclerView so that the caller can show this text when there are no
   * quizzes.
   */
  @NonNull
  public final TextView noQuizzesTvQuizPg;

  /**
   * Only the view is bound here; an adapter and a layout manager must be attached by the caller
   * before any rows can appear.
   */
  @NonNull
  public final RecyclerView quizzesClassRecyclerView;

  @NonNull
  public final TextView textView4;

  private ActivityQuizzesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView10,
      @NonNull TextView noQuizzesTvQuizPg, @NonNull RecyclerView quizzesClassRecyclerView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imageView10 = imageView10;
    this.noQuizzesTvQuizPg = noQuizzesTvQuizPg;
    this.quizzesClassRecyclerView = quizzesClassRecyclerView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_quizzes, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizzesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first absent child ends the search; later children are never looked up.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.no_quizzes_tv_quiz_pg;
      TextView noQuizzesTvQuizPg = ViewBindings.findChildViewById(rootView, id);
      if (noQuizzesTvQuizPg == null) {
        break missingId;
      }

      id = R.id.quizzes_class_recycler_view;
      RecyclerView quizzesClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quizzesClassRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The outer root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityQuizzesBinding((ConstraintLayout) rootView, constraintLayout4, imageView10,
          noQuizzesTvQuizPg, quizzesClassRecyclerView, textView4);
    }
    // Builds the exception text from the resource name, for example one ending in
    // id/no_quizzes_tv_quiz_pg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
