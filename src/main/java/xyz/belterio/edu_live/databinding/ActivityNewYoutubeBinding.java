/*
 * Wraps the activity_new_youtube layout, whose only bound view is its root LinearLayout. No child
 * views are looked up, so bind never fails for a missing ID.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.belterio.edu_live.R;

public final class ActivityNewYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNewYoutubeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewYoutubeBinding bind(@NonNull View rootView) {
    // An explicit check, since there are no lookups that would otherwise fail on a null root. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the tree: a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ActivityNewYoutubeBinding((LinearLayout) rootView);
  }
}
