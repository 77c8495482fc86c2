/*
 * Binds the zm_sdk_new_meeting_layout layout, the meeting content area, whose FrameLayout root
 * holds no views with ids. inflate builds the tree and passes it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSdkNewMeetingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZmSdkNewMeetingLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and inflated with no parent, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself below, so the parent still
    // supplies layout params; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_sdk_new_meeting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root fails here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ZmSdkNewMeetingLayoutBinding((FrameLayout) rootView);
  }
}
