/*
 * Robolectric tests that walk from the live-session entry screen into the meeting screen and check
 * how the meeting screen sets up its window. The first test starts ZoomActivity through
 * AppLauncher with the meeting values as extras, clicks join, and takes the screen that click
 * started. It then checks that the values were passed along and that leaving finishes that screen.
 * The second test starts the meeting screen on its own and checks its window flags and
 * orientation. It then sets the fullscreen flag and replays a configuration change to show that
 * the flag is cleared again.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.R;

/** The live session's entry (ZoomActivity) and the meeting screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {

    @Test
    public void joiningOpensTheMeetingScreenWithTheMeetingValuesAndLeavingEndsIt() throws Exception {
        // Five extras go in, but only the meeting number, password and username are checked on the
        // meeting screen; courseId and creatorId only reach ZoomActivity.
        Intent live = new Intent(RuntimeEnvironment.getApplication(), ZoomActivity.class)
                .putExtra("meetingNumber", "8123").putExtra("meetingPassword", "pw")
                .putExtra("username", "Sara").putExtra("courseId", "c1").putExtra("creatorId", "t1");
        ZoomActivity zoom = (ZoomActivity) AppLauncher.start(live);

        zoom.findViewById(R.id.joinMeetingBtn).performClick();
        // follow returns the activity that the join click started; the cast fails the test if any
        // other screen was opened.
        MyMeetingActivity meeting = (MyMeetingActivity) AppLauncher.follow(zoom);

        assertEquals("8123", meeting.getIntent().getStringExtra("meetingNumber"));
        assertEquals("pw", meeting.getIntent().getStringExtra("meetingPassword"));
        assertEquals("Sara", meeting.getIntent().getStringExtra("username"));
        meeting.findViewById(R.id.btnLeaveZoomMeeting).performClick();
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void theMeetingScreenIsSecureKeepsItsOrientationAndLeavesFullScreenAfterEachChange() throws Exception {
        MyMeetingActivity meeting = (MyMeetingActivity) AppLauncher.start(
                new Intent(RuntimeEnvironment.getApplication(), MyMeetingActivity.class));
        WindowManager.LayoutParams attributes = meeting.getWindow().getAttributes();
        // A set flag gives a non-zero masked value, and a cleared flag gives zero in the next
        // assertion.
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(0, attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, meeting.getRequestedOrientation());

        meeting.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The copy of the current configuration changes nothing real, so this only shows that
        // onConfigurationChanged itself clears FLAG_FULLSCREEN while FLAG_SECURE stays set.
        meeting.onConfigurationChanged(new Configuration(meeting.getResources().getConfiguration()));

        int flags = meeting.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
