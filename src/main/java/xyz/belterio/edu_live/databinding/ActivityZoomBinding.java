/*
 * Binds the activity_zoom layout, whose root is a LinearLayout holding a single required button.
 * inflate builds the tree and passes it to bind. bind either returns a binding with that button or
 * throws, naming its id.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class ActivityZoomBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout after the lookup, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button joinMeetingBtn;

  private ActivityZoomBinding(@NonNull LinearLayout rootView, @NonNull Button joinMeetingBtn) {
    this.rootView = rootView;
    this.joinMeetingBtn = joinMeetingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root proper layout parameters. Attaching is done by
    // hand so the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.activity_zoom, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With one lookup, the only break possible leaves id set to joinMeetingBtn, which is then
    // named in the exception.
    missingId: {
      id = R.id.joinMeetingBtn;
      Button joinMeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingBtn == null) {
        break missingId;
      }

      // Reached only when the button was found, so joinMeetingBtn is never null in the binding.
      return new ActivityZoomBinding((LinearLayout) rootView, joinMeetingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
