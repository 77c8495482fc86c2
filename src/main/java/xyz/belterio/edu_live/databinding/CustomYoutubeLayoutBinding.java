/*
 * Binds custom_youtube_layout, a ConstraintLayout holding playback controls: three image buttons,
 * a seek bar, two time labels, a panel view and a nested controls layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up eight children by id in a fixed
 * order and throws on the first absent one. Only a complete set reaches the private constructor,
 * so every field is a non-null view inside the getRoot tree.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class CustomYoutubeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlsButtonsView;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final SeekBar newVideoSeekbar;

  /**
   * Typed only as View, so bind accepts any widget at R.id.panel without a narrower type check.
   */
  @NonNull
  public final View panel;

  @NonNull
  public final ImageButton playBackButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final TextView videoDuration;

  /**
   * Private, so bind is the only way to build one, and it supplies eight views already checked for
   * null.
   */
  private CustomYoutubeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsButtonsView, @NonNull ImageButton forwardButton,
      @NonNull SeekBar newVideoSeekbar, @NonNull View panel, @NonNull ImageButton playBackButton,
      @NonNull ImageButton playPauseButton, @NonNull TextView videoCurrentTime,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.controlsButtonsView = controlsButtonsView;
    this.forwardButton = forwardButton;
    this.newVideoSeekbar = newVideoSeekbar;
    this.panel = panel;
    this.playBackButton = playBackButton;
    this.playPauseButton = playPauseButton;
    this.videoCurrentTime = videoCurrentTime;
    this.videoDuration = videoDuration;
  }

  /**
   * Returns the declared ConstraintLayout type, so callers need no cast to use layout methods on
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomYoutubeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomYoutubeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters. Attaching is left to the next step
    // because attaching here would make the inflater return the parent instead of this layout's
    // root.
    View root = inflater.inflate(R.layout.custom_youtube_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomYoutubeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves this block either through the return at its end or by a break. After a break,
    // id holds the lookup that failed.
    missingId: {
      // Order matters for reporting. For example, if new_video_seekbar and video_duration are both
      // absent, only new_video_seekbar is named and the later lookups never run.
      id = R.id.controls_buttons_view;
      ConstraintLayout controlsButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsButtonsView == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.new_video_seekbar;
      SeekBar newVideoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (newVideoSeekbar == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_back_Button;
      ImageButton playBackButton = ViewBindings.findChildViewById(rootView, id);
      if (playBackButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new CustomYoutubeLayoutBinding((ConstraintLayout) rootView, controlsButtonsView,
          forwardButton, newVideoSeekbar, panel, playBackButton, playPauseButton, videoCurrentTime,
          videoDuration);
    }
    // getResourceName converts the failing numeric id into its resource name, so the message
    // points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
