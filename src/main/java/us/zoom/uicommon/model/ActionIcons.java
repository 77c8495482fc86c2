/* Icons of the app panel actions, as drawable resources. */
package us.zoom.uicommon.model;

import us.zoom.videomeetings.R;

/**
 * Holds only drawable resource ids as constants. The private constructor keeps the class from
 * being instantiated.
 */
public final class ActionIcons {
    private ActionIcons() {
    }

    public static final int START_MEETING = R.drawable.zm_ic_action_start_meeting;
    public static final int SHARE_APP = R.drawable.zm_ic_action_share_app;
    public static final int REFRESH_APP = R.drawable.zm_ic_action_refresh_app;
    public static final int CLOSE_APP = R.drawable.zm_ic_action_close_app;
}
