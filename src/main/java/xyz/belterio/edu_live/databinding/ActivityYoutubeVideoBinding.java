/*
 * Binds the activity_youtube_video layout, exposing two image buttons and a YouTubePlayerView as
 * typed fields. The inflate overloads inflate the layout and delegate to bind. bind finds each
 * view by id and throws, naming the first one that is absent, before the private constructor is
 * reached.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;

import xyz.belterio.edu_live.R;

public final class ActivityYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton toggleOptions1;

  @NonNull
  public final ImageButton toggleOptions2;

  /**
   * Typed as the library's YouTubePlayerView, so the element at this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYoutubeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton toggleOptions1, @NonNull ImageButton toggleOptions2,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.toggleOptions1 = toggleOptions1;
    this.toggleOptions2 = toggleOptions2;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately so the layout's own
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break leaves id holding the lookup that just failed. For example, if toggle_options2 is
    // absent, the message names toggle_options2 and youtube_player_view is never checked.
    missingId: {
      id = R.id.toggle_options1;
      ImageButton toggleOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (toggleOptions1 == null) {
        break missingId;
      }

      id = R.id.toggle_options2;
      ImageButton toggleOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (toggleOptions2 == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all three views are found.
      return new ActivityYoutubeVideoBinding((ConstraintLayout) rootView, toggleOptions1,
          toggleOptions2, youtubePlayerView);
    }
    // Turns the failing numeric id into its resource name, so the NullPointerException message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
