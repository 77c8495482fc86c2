/*
 * Binds the views of the youtube_controls_view layout to typed fields, so callers reach the web
 * view, seek bar, time labels and control buttons without repeated lookups. inflate puts the
 * layout straight into a parent and then binds that parent. bind looks up every required child in
 * a fixed order and fails on the first one that is absent. Once built, an instance only holds
 * these references and never changes them.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or inflate, which ensure none of the views is null.
 */
public final class YoutubeControlsViewBinding implements ViewBinding {
  /**
   * This is the view the children were found under; when the binding comes from inflate it is the
   * parent passed in, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout controlView;

  @NonNull
  public final TextView currentTimeTextview;

  @NonNull
  public final TextView durationTextview;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView replayBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView separatorTextview;

  @NonNull
  public final ImageView speedDropDown;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final WebView youtubeWebview;

  private YoutubeControlsViewBinding(@NonNull View rootView, @NonNull RelativeLayout controlView,
      @NonNull TextView currentTimeTextview, @NonNull TextView durationTextview,
      @NonNull ImageView forwardBtn, @NonNull ImageView playPauseBtn,
      @NonNull ImageView replayBtn, @NonNull SeekBar seekBar, @NonNull TextView separatorTextview,
      @NonNull ImageView speedDropDown, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout topView, @NonNull WebView youtubeWebview) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.currentTimeTextview = currentTimeTextview;
    this.durationTextview = durationTextview;
    this.forwardBtn = forwardBtn;
    this.playPauseBtn = playPauseBtn;
    this.replayBtn = replayBtn;
    this.seekBar = seekBar;
    this.separatorTextview = separatorTextview;
    this.speedDropDown = speedDropDown;
    this.timeLayout = timeLayout;
    this.topView = topView;
    this.youtubeWebview = youtubeWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated directly into it and the parent itself
    // becomes the binding root; a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups that follow
    // search parent for them.
    inflater.inflate(R.layout.youtube_controls_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YoutubeControlsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that was
    // not found; if seek_bar is absent, id holds R.id.seek_bar and the seven views already found
    // are dropped.
    missingId: {
      id = R.id.control_view;
      RelativeLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.current_time_textview;
      TextView currentTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTextview == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      TextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.forward_btn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.replay_btn;
      ImageView replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator_textview;
      TextView separatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (separatorTextview == null) {
        break missingId;
      }

      id = R.id.speed_drop_down;
      ImageView speedDropDown = ViewBindings.findChildViewById(rootView, id);
      if (speedDropDown == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twelve views exist.
      id = R.id.youtube_webview;
      WebView youtubeWebview = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebview == null) {
        break missingId;
      }

      return new YoutubeControlsViewBinding(rootView, controlView, currentTimeTextview,
          durationTextview, forwardBtn, playPauseBtn, replayBtn, seekBar, separatorTextview,
          speedDropDown, timeLayout, topView, youtubeWebview);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
