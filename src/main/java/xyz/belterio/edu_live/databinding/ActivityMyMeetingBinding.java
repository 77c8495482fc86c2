/*
 * Binds the activity_my_meeting layout to typed fields: four buttons, a nested binding for the
 * meeting content area, the root LinearLayout under two names, and the viewTabMeeting container.
 * inflate loads the layout and passes the root to bind. bind finds each required child in order
 * and builds the binding only if all are present; otherwise it names the first missing ID in a
 * NullPointerException.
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

import us.zoom.videomeetings.databinding.ZmSdkNewMeetingLayoutBinding;

import xyz.belterio.edu_live.R;

public final class ActivityMyMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnLeaveZoomMeeting;

  @NonNull
  public final Button btnMoreOptions;

  @NonNull
  public final Button btnParticipants;

  /**
   * Holds a nested binding rather than a plain view, so the included layout's own views are
   * reached through meetingContent rather than through fields on this class.
   */
  @NonNull
  public final ZmSdkNewMeetingLayoutBinding meetingContent;

  /**
   * The same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final LinearLayout myMeetingLayout;

  @NonNull
  public final LinearLayout viewTabMeeting;

  private ActivityMyMeetingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAudio,
      @NonNull Button btnLeaveZoomMeeting, @NonNull Button btnMoreOptions,
      @NonNull Button btnParticipants, @NonNull ZmSdkNewMeetingLayoutBinding meetingContent,
      @NonNull LinearLayout myMeetingLayout, @NonNull LinearLayout viewTabMeeting) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnLeaveZoomMeeting = btnLeaveZoomMeeting;
    this.btnMoreOptions = btnMoreOptions;
    this.btnParticipants = btnParticipants;
    this.meetingContent = meetingContent;
    this.myMeetingLayout = myMeetingLayout;
    this.viewTabMeeting = viewTabMeeting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAudio;
      Button btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnLeaveZoomMeeting;
      Button btnLeaveZoomMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveZoomMeeting == null) {
        break missingId;
      }

      id = R.id.btnMoreOptions;
      Button btnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.btnParticipants;
      Button btnParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipants == null) {
        break missingId;
      }

      id = R.id.meetingContent;
      // The included layout is first found as a plain View. If its ID is absent, the nested bind
      // is never called and this ID is the one reported.
      View meetingContent = ViewBindings.findChildViewById(rootView, id);
      if (meetingContent == null) {
        break missingId;
      }
      // Any failure inside the nested bind happens here, before viewTabMeeting is checked.
      ZmSdkNewMeetingLayoutBinding binding_meetingContent = ZmSdkNewMeetingLayoutBinding.bind(meetingContent);

      // No lookup or null check is needed, because the root is taken by cast. id is not updated,
      // so this step can never be the one named as missing.
      LinearLayout myMeetingLayout = (LinearLayout) rootView;

      id = R.id.viewTabMeeting;
      LinearLayout viewTabMeeting = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMeeting == null) {
        break missingId;
      }

      return new ActivityMyMeetingBinding((LinearLayout) rootView, btnAudio, btnLeaveZoomMeeting,
          btnMoreOptions, btnParticipants, binding_meetingContent, myMeetingLayout, viewTabMeeting);
    }
    // id holds whichever ID from btnAudio through viewTabMeeting was the last one attempted, which
    // is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
