/*
 * Binds the youtube_player_controls layout, whose root is a LinearLayout holding an elapsed-time
 * label, three image buttons and a seek bar. Inflation always creates the views unattached and
 * then adds the root to the parent only if asked. bind resolves each child in order and throws
 * with the name of the first one missing.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class YoutubePlayerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton playbackButton;

  @NonNull
  public final SeekBar videoSeekbar;

  private YoutubePlayerControlsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView elapsedTime, @NonNull ImageButton forwardButton,
      @NonNull ImageButton playPauseButton, @NonNull ImageButton playbackButton,
      @NonNull SeekBar videoSeekbar) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.forwardButton = forwardButton;
    this.playPauseButton = playPauseButton;
    this.playbackButton = playbackButton;
    this.videoSeekbar = videoSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, although parent still supplies layout
    // params for the root. The created root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.youtube_player_controls, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id, for example
    // R.id.playbackButton when that button is absent.
    missingId: {
      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playbackButton;
      ImageButton playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      SeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. It runs only after all five children are
      // found, so a root of another type gives a ClassCastException rather than the missing-view
      // message.
      return new YoutubePlayerControlsBinding((LinearLayout) rootView, elapsedTime, forwardButton,
          playPauseButton, playbackButton, videoSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
