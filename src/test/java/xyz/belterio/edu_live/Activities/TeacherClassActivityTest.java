/*
 * Tests the screen of a subscribed course: its subcourse list, the teacher's name, and the
 * live-session button. course writes the teacher, the course and its live state, and two
 * subcourses the user is subscribed to, then places the user in Models. liveSubscription adds an
 * active live subscription dated some days back, along with the documents linked to it. The tests
 * follow the path from the live button through a confirmation dialog to ZoomActivity and on to the
 * meeting screen. They also check that the button follows a live-state change in the store, that
 * it disappears when there is no subscription, and that a subscription older than thirty days is
 * deleted with its linked documents.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.Screens.find;
import static xyz.belterio.edu_live.Activities.Screens.latestDialog;
import static xyz.belterio.edu_live.Activities.Screens.message;
import static xyz.belterio.edu_live.Activities.Screens.nextStarted;
import static xyz.belterio.edu_live.Activities.Screens.put;
import static xyz.belterio.edu_live.Activities.Screens.row;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.UserLiveSubscription;
import xyz.belterio.edu_live.R;

/** The subscribed course: the user's subcourses, and the live session's button, expiry and way into the meeting. */
@RunWith(RobolectricTestRunner.class)
public class TeacherClassActivityTest {

    /** A course of teacherC with the given live state; the user is subscribed to two of its subcourses. */
    private static void course(String courseId, String userId, String liveState) {
        // The user's name in Models is the name later passed to ZoomActivity as the meeting
        // username.
        Models.setUser(new User(userId, "Sara", null, null, "+201000000001", null, null, "Grade 3", null, null));
        // The teacher document supplies the name "Hany" shown on the screen.
        put("teachers", "teacherC", new Creator("Hany", "teacherC", "0100", null));
        // Copied into a HashMap because the Map.of result is immutable, and liveState is added to
        // it separately.
        Map<String, Object> course = new HashMap<>(Map.of("id", courseId, "creatorId", "teacherC", "subject", "Chemistry",
                "grade", "Grade 3", "price", "100", "liveNumber", "8123", "livePassword", "pw"));
        course.put("liveState", liveState);
        put("updated_courses", courseId, course);
        for (int index = 1; index <= 2; index++) {
            String id = courseId + "-month" + index;
            // the second month sorts first, the first second
            put("subcourses", id, Map.of("id", id, "courseId", courseId, "creatorId", "teacherC",
                    "title", "Month " + index, "subcourseIndex", 3 - index));
            // Each subscription's id joins the user id and the subcourse id, so every
            // user/subcourse pair gets its own document.
            put("user_subcourse_subscriptions", userId + id, Map.of("id", userId + id, "userId", userId,
                    "courseId", courseId, "subcourseId", id));
        }
    }

    /** A live subscription of the user to the course, activated the given number of days ago. */
    private static void liveSubscription(String courseId, String userId, int daysAgo) {
        Calendar activation = Calendar.getInstance();
        // Counting back by days lets the calendar roll over months and years; the date is then
        // stored as day, month and year strings.
        activation.add(Calendar.DAY_OF_MONTH, -daysAgo);
        put("user_live_subscriptions", userId + "-live", new UserLiveSubscription(userId + "-live",
                userId + "-liveSub", userId + "-liveShop", userId, "+201000000001", courseId,
                String.valueOf(activation.get(Calendar.DAY_OF_MONTH)), String.valueOf(activation.get(Calendar.MONTH) + 1),
                String.valueOf(activation.get(Calendar.YEAR))));
        // These linked documents share the ids stored in the live subscription, which lets the
        // deactivation test check that they are deleted with it.
        put("live_subscriptions", userId + "-liveSub", Map.of("id", userId + "-liveSub", "userId", userId));
        put("live_shoplists", userId + "-liveShop", Map.of("id", userId + "-liveShop", "userId", userId));
    }

    private static Activity open(String courseId) throws Exception {
        return AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), TeacherClassActivity.class)
                .putExtra("creatorId", "teacherC").putExtra("courseId", courseId));
    }

    @Test
    public void listsTheSubscribedSubcoursesInOrderAndLeadsIntoTheLiveMeeting() throws Exception {
        course("courseLive", "student1", "available");
        // Five days old is well inside the thirty-day period, so the subscription stays active.
        liveSubscription("courseLive", "student1", 5);
        Activity activity = open("courseLive");

        assertEquals("Hany", ((TextView) activity.findViewById(R.id.teacher_name_tv_class_pg)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.subcourse_recycler_view_class_pg);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is "Month 2", because its subcourseIndex of 1 is the lower one.
        View first = row(list, 0);
        assertEquals("Month 2", ((TextView) first.findViewById(R.id.month_lecture_tv)).getText().toString());
        first.performClick();
        Intent lectures = nextStarted();
        assertEquals(LecturesActivity.class.getName(), lectures.getComponent().getClassName());
        // A row click opens the lectures of that subcourse and passes both the subcourse id and
        // the course id.
        assertEquals("courseLive-month2", lectures.getStringExtra("subcourseId"));
        assertEquals("courseLive", lectures.getStringExtra("courseId"));

        View live = activity.findViewById(R.id.live_stream_btn_class_pg);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertTrue(live.isClickable());
        live.performClick();
        // The live button asks for confirmation; the positive button opens ZoomActivity and
        // finishes this screen.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity zoom = AppLauncher.follow(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ZoomActivity.class, zoom.getClass());
        // The meeting number and password come from the course's liveNumber and livePassword
        // fields.
        assertEquals("8123", zoom.getIntent().getStringExtra("meetingNumber"));
        assertEquals("pw", zoom.getIntent().getStringExtra("meetingPassword"));
        assertEquals("Sara", zoom.getIntent().getStringExtra("username"));

        zoom.findViewById(R.id.joinMeetingBtn).performClick();
        assertEquals(MyMeetingActivity.class, AppLauncher.follow(zoom).getClass());
    }

    @Test
    public void theLiveButtonFollowsTheCoursesLiveState() throws Exception {
        course("courseLater", "student2", "unavailable");
        // Twenty-eight days is still under thirty, so the button is shown, but the "unavailable"
        // state leaves it unclickable.
        liveSubscription("courseLater", "student2", 28);
        Activity activity = open("courseLater");
        View live = activity.findViewById(R.id.live_stream_btn_class_pg);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertFalse(live.isClickable());

        // Changing only the store, with no new screen, makes the same view clickable, so the
        // screen listens to the course document rather than reading it once.
        FirebaseFirestore.getInstance().collection("updated_courses").document("courseLater").update("liveState", "available");
        Screens.idle();

        assertTrue(live.isClickable());
        assertEquals(activity.getString(R.string.TClass_live_stream),
                ((TextView) activity.findViewById(R.id.live_stream_tv_class_pg)).getText().toString());
    }

    @Test
    public void aLiveSubscriptionOlderThanThirtyDaysIsDeactivated() throws Exception {
        course("courseOld", "student3", "available");
        // Thirty-one days is past the thirty-day limit, so opening the screen deletes the live
        // subscription and its two linked documents, then shows the deactivation dialog.
        liveSubscription("courseOld", "student3", 31);
        Activity activity = open("courseOld");

        assertEquals(activity.getString(R.string.dialog_live_deactivation_msg), message(latestDialog()));
        assertTrue(find("user_live_subscriptions", "userId", "student3").isEmpty());
        assertTrue(find("live_subscriptions", "userId", "student3").isEmpty());
        assertTrue(find("live_shoplists", "userId", "student3").isEmpty());
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        // After the dialog is acknowledged, the live button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.live_stream_btn_class_pg).getVisibility());
    }

    @Test
    public void withoutALiveSubscriptionThereIsNoLiveButton() throws Exception {
        // No liveSubscription call is made, so the user has no live subscription even though the
        // course's live state is "available".
        course("courseNoLive", "student4", "available");
        Activity activity = open("courseNoLive");

        assertEquals(View.GONE, activity.findViewById(R.id.live_stream_btn_class_pg).getVisibility());
    }
}
