/*
 * Tests the screen where a user picks a course's subcourses and live session to buy. open writes
 * two subcourses and a live session into the Firestore test store, then starts the screen with the
 * course, the creator and the user as extras. The tests select rows through their adapter,
 * confirm, and read the resulting shop-list documents back with find. Snackbars and dialogs are
 * checked by their shown texts. Pending or confirmed items already in the store block the
 * purchase: a dialog names the subcourse, and until it is acknowledged, further confirm clicks
 * only show a snackbar.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.Screens.find;
import static xyz.belterio.edu_live.Activities.Screens.latestDialog;
import static xyz.belterio.edu_live.Activities.Screens.message;
import static xyz.belterio.edu_live.Activities.Screens.put;
import static xyz.belterio.edu_live.Activities.Screens.row;
import static xyz.belterio.edu_live.Activities.Screens.shows;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.LiveSessionItem;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;

/** Choosing what to buy: the course's subcourses and live session, the total, and the shop-list entries. */
@RunWith(RobolectricTestRunner.class)
public class SubcoursesSubscriptionActivityTest {

    /** A course with two subcourses (100 and 50) and a live session (30), opened for the given user. */
    private static SubcoursesSubscriptionActivity open(String courseId, String userId) throws Exception {
        // Prices are stored as strings and subcourseIndex as an int; each subcourse is tied to the
        // course through its courseId.
        put("subcourses", courseId + "-s1", Map.of("id", courseId + "-s1", "courseId", courseId, "title", "Month 1",
                "price", "100", "subcourseIndex", 1));
        put("subcourses", courseId + "-s2", Map.of("id", courseId + "-s2", "courseId", courseId, "title", "Month 2",
                "price", "50", "subcourseIndex", 2));
        // The live session's price of "30" is the amount added to the total when it is chosen.
        put("live_sessions", courseId + "-live", new LiveSessionItem(courseId + "-live", courseId, "teacherB", "30"));
        uCourse course = new uCourse(courseId, "teacherB", "Physics", "", "150", "Physics", "Grade 2",
                "", "", "", "", 0L);
        // The user carries only an id, a name, a phone and a grade; the rest are null.
        User user = new User(userId, "Omar", null, null, "+201000000000", null, null, "Grade 2", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubcoursesSubscriptionActivity.class)
                .putExtra("course", course).putExtra("creatorId", "teacherB").putExtra("user", user);
        return (SubcoursesSubscriptionActivity) AppLauncher.start(intent);
    }

    /** The snackbar shown times out, so the app-wide snackbar queue is free for the next test. */
    @After
    public void letSnackbarsTimeOut() {
        // Advancing the clock ten seconds lets any snackbar still showing run out its duration and
        // be dismissed.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void selectionSetsTheTotalAndConfirmAddsPendingItems() throws Exception {
        SubcoursesSubscriptionActivity activity = open("courseBuy", "buyer1");
        RecyclerView list = activity.findViewById(R.id.subcourses_recycler_view_subs_pg);
        // Only the two subcourses written by open belong to this course, so the list holds two
        // rows.
        assertEquals(2, list.getAdapter().getItemCount());

        // row binds a new holder through the adapter, so the click runs the adapter's own handler;
        // row 0 is the "-s1" subcourse, priced 100.
        row(list, 0).findViewById(R.id.add_to_cart_btn_ssi).performClick();
        activity.findViewById(R.id.live_subscription_layout).performClick();
        // Choosing the live session asks for confirmation first; the positive button adds its
        // price.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The total is 100 for the first subcourse plus 30 for the live session, which gives
        // "130".
        assertEquals("130", ((TextView) activity.findViewById(R.id.total_price_tv_ss)).getText().toString());

        activity.findViewById(R.id.confrim_selection_btn_ss).performClick();
        Screens.idle();
        // Confirming writes one pending shop-list entry for the selected subcourse, carrying its
        // price and the course's creator.
        List<DocumentSnapshot> items = find("updated_shoplists", "userId", "buyer1");
        assertEquals(1, items.size());
        assertEquals("courseBuy-s1", items.get(0).get("subcourseId"));
        assertEquals("Pending", items.get(0).get("state"));
        assertEquals("100", items.get(0).get("price"));
        assertEquals("teacherB", items.get(0).get("creatorId"));
        // The live session goes to its own collection, found here by user and course, with the
        // live price of "30".
        List<DocumentSnapshot> live = find("live_shoplists", "userId", "buyer1", "courseId", "courseBuy");
        assertEquals(1, live.size());
        assertEquals("Pending", live.get(0).get("state"));
        assertEquals("30", live.get(0).get("price"));
    }

    @Test
    public void nothingSelectedShowsItsMessage() throws Exception {
        SubcoursesSubscriptionActivity activity = open("courseNone", "buyer2");

        activity.findViewById(R.id.confrim_selection_btn_ss).performClick();
        Screens.idle();

        // Confirming with nothing selected shows a snackbar and writes no shop-list entry.
        assertTrue(shows(activity, activity.getString(R.string.snackbar_no_subcourse_selection)));
        assertTrue(find("updated_shoplists", "userId", "buyer2").isEmpty());
    }

    @Test
    public void anItemAlreadyPendingOrConfirmedShowsItsDialogInstead() throws Exception {
        // One subcourse of this course is already pending and the other is confirmed, with a
        // matching subscription, for the same user.
        put("updated_shoplists", "pendingItem", Map.of("id", "pendingItem", "userId", "buyer3",
                "subcourseId", "courseBooked-s1", "state", "Pending"));
        put("updated_shoplists", "confirmedItem", Map.of("id", "confirmedItem", "userId", "buyer3",
                "subcourseId", "courseBooked-s2", "state", "Confirmed"));
        put("updated_subscriptions", "subscription", Map.of("id", "subscription", "userId", "buyer3",
                "subcourseId", "courseBooked-s2", "state", "Confirmed"));
        SubcoursesSubscriptionActivity activity = open("courseBooked", "buyer3");
        RecyclerView list = activity.findViewById(R.id.subcourses_recycler_view_subs_pg);

        row(list, 0).findViewById(R.id.add_to_cart_btn_ssi).performClick();
        activity.findViewById(R.id.confrim_selection_btn_ss).performClick();
        Screens.idle();
        androidx.appcompat.app.AlertDialog found = latestDialog();
        // The dialog text ends with the subcourse's index; "-s1" has subcourseIndex 1.
        assertEquals(activity.getString(R.string.shoplist_fount_alert_msg) + "\nSubcourse: 1", message(found));

        // Until the dialog is acknowledged, confirm only repeats that something is already booked.
        activity.findViewById(R.id.confrim_selection_btn_ss).performClick();
        // The snackbar only appears after the looper has run.
        Screens.idle();
        assertTrue(shows(activity, activity.getString(R.string.snakebar_remove_already_booked_subcourse)));

        // The neutral button acknowledges the dialog, so the next confirm runs the booking checks
        // again.
        found.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        row(list, 0).findViewById(R.id.add_to_cart_btn_ssi).performClick();
        // Row 0 is clicked a second time and row 1 once; the dialog that follows names only
        // subcourse 2, the confirmed one.
        row(list, 1).findViewById(R.id.add_to_cart_btn_ssi).performClick();
        activity.findViewById(R.id.confrim_selection_btn_ss).performClick();
        Screens.idle();
        assertEquals(activity.getString(R.string.subscription_confirmed_found_msg) + "\nSubcourse: 2",
                message(latestDialog()));
        // Still just the two entries written above, so neither confirm added a new shop-list
        // entry.
        assertEquals(2, find("updated_shoplists", "userId", "buyer3").size());
    }
}
