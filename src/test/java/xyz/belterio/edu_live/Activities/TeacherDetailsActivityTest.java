/*
 * Drives the course preview screen under Robolectric. It seeds a teacher and lectures through
 * Screens.put, launches the activity with an intent that carries creatorId, course and user
 * extras, and reads its views back. The first test checks the header texts and that only the
 * lecture built as free is listed. It also checks that a lesson tap and the add-to-cart button
 * start the video and subscription screens with the expected extras. The second test checks the
 * empty state of a course with no seeded lectures.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.Screens.nextStarted;
import static xyz.belterio.edu_live.Activities.Screens.put;
import static xyz.belterio.edu_live.Activities.Screens.row;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.NewModels.uLecture;
import xyz.belterio.edu_live.R;

/** The course preview: header, the course's free lessons, and the ways on to the video page and to buying. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailsActivityTest {

    /**
     * The teacher record is seeded before launch because the header's name text is compared
     * against it. The course's price "200", subject "Maths" and grade "Grade 1" are the values the
     * header assertions expect. AppLauncher.start returns whatever activity ends up on top, so the
     * cast holds only while opening the preview starts nothing else.
     */
    private static TeacherDetailsActivity open(String courseId, User user) throws Exception {
        put("teachers", "teacherA", new Creator("Ali", "teacherA", "0100", null));
        uCourse course = new uCourse(courseId, "teacherA", "Algebra", "", "200", "Maths", "Grade 1",
                "", "", "", "", 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class)
                .putExtra("creatorId", "teacherA").putExtra("course", course).putExtra("user", user);
        return (TeacherDetailsActivity) AppLauncher.start(intent);
    }

    @Test
    public void showsTheCourseAndItsFreeLessonsAndLeadsOn() throws Exception {
        // Both lectures belong to the same course and section and differ in the boolean near the
        // end. The list count of 1 below holds only if the one built with true is kept and the one
        // built with false is left out.
        put("lectures", "prevFree", new uLecture("prevFree", "coursePreview", "s1", "teacherA", 1, "Intro", "",
                "videoIntro", true, 0L));
        put("lectures", "prevPaid", new uLecture("prevPaid", "coursePreview", "s1", "teacherA", 2, "Paid", "",
                "videoPaid", false, 0L));
        User user = new User("userP", "Sara", null, null, null, null, null, "Grade 1", null, null);
        TeacherDetailsActivity activity = open("coursePreview", user);

        assertEquals("أ/Ali", text(activity, R.id.teacher_name_tv_teacher_pg));
        assertEquals("Maths", text(activity, R.id.subject_title_tv_teacher_pg));
        // The comparison is exact, so the spacing and the text after the course's "200" price must
        // match.
        assertEquals("200 EGP  شهريا", text(activity, R.id.price_tag_tv_teacher_pg));
        assertEquals("Grade 1", text(activity, R.id.class_year_tv_teacher_pg));
        RecyclerView lessons = activity.findViewById(R.id.lessons_recycler_view_teacher_pg);
        assertEquals(1, lessons.getAdapter().getItemCount());

        // The single row must be titled with lecture number 1 and the title "Intro". Tapping it
        // must start the video screen with that lecture's video id as the "url" extra.
        View lesson = row(lessons, 0);
        assertEquals("الدرس 1: Intro", ((TextView) lesson.findViewById(R.id.lesson_text_list_item_tv)).getText().toString());
        lesson.performClick();
        Intent video = nextStarted();
        assertEquals(EduYoutubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("videoIntro", video.getStringExtra("url"));

        // Buying hands on the same creator, course and user the preview received; each is checked
        // by its id.
        activity.findViewById(R.id.add_to_cart_btn_teacher_pg).performClick();
        Intent buy = nextStarted();
        assertEquals(SubcoursesSubscriptionActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("teacherA", buy.getStringExtra("creatorId"));
        assertEquals("coursePreview", ((uCourse) buy.getSerializableExtra("course")).getId());
        assertEquals("userP", ((User) buy.getSerializableExtra("user")).getUId());
    }

    @Test
    public void aCourseWithoutFreeLessonsShowsTheEmptyText() throws Exception {
        // No lectures are seeded under "courseNoFree", so the list is hidden and the empty text is
        // shown. The name prefix still proves the header was filled, even with an empty User.
        TeacherDetailsActivity activity = open("courseNoFree", new User());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_lessons_available_tv_teacher_pg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lessons_recycler_view_teacher_pg).getVisibility());
        assertTrue(text(activity, R.id.teacher_name_tv_teacher_pg).startsWith("أ/"));
    }

    private static String text(TeacherDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
