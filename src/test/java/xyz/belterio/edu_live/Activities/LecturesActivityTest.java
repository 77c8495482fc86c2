/*
 * Tests for the lecture list of one subcourse. Lectures are seeded with Screens.put before launch,
 * the screen gets the subcourse, course and creator ids as extras, and each button or row click is
 * checked against the next intent the screen started. FirestoreTestData makes one fetch fail to
 * reach the error path, and reload in finally restores the seeded data so later tests are
 * unaffected.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.Screens.nextStarted;
import static xyz.belterio.edu_live.Activities.Screens.put;
import static xyz.belterio.edu_live.Activities.Screens.row;
import static xyz.belterio.edu_live.Activities.Screens.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirestoreTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xyz.belterio.edu_live.Activities.QuizActivities.QuizzesActivity;
import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.NewModels.uLecture;
import xyz.belterio.edu_live.R;

/** A subcourse's lectures, each leading to the video page, and the ways to its quizzes and attachments. */
@RunWith(RobolectricTestRunner.class)
public class LecturesActivityTest {

    private static Activity open(String subcourseId) throws Exception {
        return AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), LecturesActivity.class)
                .putExtra("subcourseId", subcourseId).putExtra("courseId", "c").putExtra("creatorId", "t"));
    }

    @Test
    public void listsTheLecturesInOrderAndLeadsToVideoQuizzesAndAttachments() throws Exception {
        // Inserted with the second lecture first, so row 0 showing "First" proves ordering by the
        // lecture number rather than by insertion.
        put("lectures", "lecB", new uLecture("lecB", "c", "subLectures", "t", 2, "Second", "", "videoB", false, 0L));
        put("lectures", "lecA", new uLecture("lecA", "c", "subLectures", "t", 1, "First", "", "videoA", false, 0L));
        Activity activity = open("subLectures");
        RecyclerView list = activity.findViewById(R.id.lessons_class_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        View first = row(list, 0);
        // The label is a fixed prefix, the lecture's number, a colon and its title.
        assertEquals("الدرس 1: First", ((TextView) first.findViewById(R.id.lesson_text_list_item_tv)).getText().toString());
        first.performClick();
        Intent video = nextStarted();
        assertEquals(EduYoutubeActivity.class.getName(), video.getComponent().getClassName());
        // The lecture's video id travels under "url", the same extra the video page test passes
        // when it opens that page directly.
        assertEquals("videoA", video.getStringExtra("url"));

        activity.findViewById(R.id.quizzes_btn_lectures_pg).performClick();
        Intent quizzes = nextStarted();
        assertEquals(QuizzesActivity.class.getName(), quizzes.getComponent().getClassName());
        // Both the quizzes and attachments screens receive the same subcourse id the lecture list
        // was opened with.
        assertEquals("subLectures", quizzes.getStringExtra("subcourseId"));

        activity.findViewById(R.id.attachments_btn_lectures_pg).performClick();
        Intent attachments = nextStarted();
        assertEquals(AttachmentsActivity.class.getName(), attachments.getComponent().getClassName());
        assertEquals("subLectures", attachments.getStringExtra("subcourseId"));
    }

    @Test
    public void aSubcourseWithoutLecturesShowsTheEmptyText() throws Exception {
        // No lectures are seeded for this id, so the empty text replaces the list.
        Activity activity = open("subWithoutLectures");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_lectures_tv_lectures_pg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lessons_class_recycler_view).getVisibility());
    }

    @Test
    public void aFailedFetchEndsTheWaitWithTheConnectionError() throws Exception {
        // Only the next use fails, so the fetch made when this screen opens is the one that
        // errors.
        FirestoreTestData.failNextUse();
        try {
            Activity activity = open("subLectures");
            // The loading dialog must be closed even on failure, and the connection error text
            // shown in its place.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(shows(activity, activity.getString(R.string.connection_error)));
        } finally {
            FirestoreTestData.reload();
        }
    }
}
