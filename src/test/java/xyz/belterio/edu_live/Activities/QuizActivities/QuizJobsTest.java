/*
 * Drives the quiz screens on the shipped Firestore test data, one job per test: listing quizzes,
 * the intro, taking the quiz, the countdown, the result, and the review. Each test reloads that
 * data and signs in the same user in Models first, so answers saved in one test never reach
 * another. Helpers build intents from key/value pairs, read texts and dialog messages, click list
 * rows, and read questions and save answers through the app's managers. Each of them idles the
 * main looper, so Firestore callbacks run before the next assertion. The flow under test runs from
 * the list to the intro or the result, from the intro to the questionnaire, and from there to the
 * result and the review.
 */
package xyz.belterio.edu_live.Activities.QuizActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirestoreTestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.Question;
import xyz.belterio.edu_live.NewModels.UserQuizAnswers;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.QuestionManager;
import xyz.belterio.edu_live.Utility.UserAnswerManager;

/** The quiz jobs from their screens, on the shipped data file (quiz-algebra-1: a 4-option and a true/false question). */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /**
     * The subcourse that owns QUIZ in the data file; the result and review screens must find their
     * way back to it starting from the quiz id alone.
     */
    private static final String SUBCOURSE = "sub-math-algebra";
    private static final String QUIZ = "quiz-algebra-1";

    @Before
    public void signIn() {
        // Reloading the data clears answers saved by earlier tests, which is what lets
        // takingTheQuiz expect exactly one saved record.
        FirestoreTestData.reload();
        // The user id matches the one saveAnswers writes and the one the saved answers are queried
        // with.
        Models.setUser(new User("user-quiz", "Sara", "sara@example.org", "", "+201011111111", "01022222222",
                "01033333333", "grade", true, false));
    }

    private static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras must come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read only after checking that the dialog is still showing, so an old,
        // dismissed dialog cannot pass.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Measuring and laying out forces the RecyclerView to create and bind holders; without it
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<Question> questions() {
        List<Question> found = new ArrayList<>();
        QuestionManager.getAllQuestions(QUIZ, found::addAll);
        // The query answers through the main looper, so the list is empty until it is idled.
        ShadowLooper.idleMainLooper();
        return found;
    }

    private static void saveAnswers(Map<String, String> chosen) {
        // The true answers keyed by question index as a string: question 0 is the four-option one
        // and question 1 the true/false one.
        HashMap<String, String> right = new HashMap<>();
        right.put("0", "س = 3");
        right.put("1", "صح");
        UserQuizAnswers answers = new UserQuizAnswers();
        answers.setUserId("user-quiz");
        answers.setQuizId(QUIZ);
        answers.setSubcourseId(SUBCOURSE);
        // The scores are fixed at 2 of 4 whatever the chosen answers are, so the result screens
        // show the stored values and do not recompute them.
        answers.setUserScore("2");
        answers.setTotalScore("4");
        answers.setUserAnswers(new HashMap<>(chosen));
        answers.setTrueAnswers(right);
        // The completion code is ignored; idling afterwards lets the write finish before the
        // caller opens a screen that reads it.
        UserAnswerManager.addUserAnswer(answers, code -> { });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void quizListOpensTheIntroOrTheResultOrSaysItIsEmpty() throws Exception {
        Activity list = AppLauncher.start(intent(QuizzesActivity.class, "subcourseId", SUBCOURSE));
        assertEquals(View.GONE, list.findViewById(R.id.no_quizzes_tv_quiz_pg).getVisibility());
        // With no saved answers for the user, the first row leads to the intro screen and passes
        // the quiz id along.
        clickRow(list, R.id.quizzes_class_recycler_view, 0);
        Activity next = AppLauncher.follow(list);
        assertTrue(next instanceof PreQuizActivity);
        assertEquals(QUIZ, next.getIntent().getStringExtra("quizId"));

        // Once an answer record exists for this user and quiz, the same row opens the result
        // screen instead, showing the stored 2 and 4.
        saveAnswers(Map.of("0", "س = 3", "1", "خطأ"));
        list = AppLauncher.start(intent(QuizzesActivity.class, "subcourseId", SUBCOURSE));
        clickRow(list, R.id.quizzes_class_recycler_view, 0);
        Activity result = AppLauncher.follow(list);
        assertTrue(result instanceof PostQuizActivity);
        assertEquals("2", text(result, R.id.user_score_tv_post_pg));
        assertEquals("4", text(result, R.id.total_score_tv_post_pg));

        // An unknown subcourse has no quizzes, so the empty-list text is shown.
        Activity empty = AppLauncher.start(intent(QuizzesActivity.class, "subcourseId", "no-such-subcourse"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_quizzes_tv_quiz_pg).getVisibility());
    }

    @Test
    public void introShowsTheQuizAndStartsItWithItsQuestions() throws Exception {
        Activity intro = AppLauncher.start(intent(PreQuizActivity.class, "quizId", QUIZ));
        assertEquals("اختبار الجبر الأول", text(intro, R.id.quiz_title_pre_quiz_pg));
        assertEquals("4", text(intro, R.id.quiz_pts_tv_pre_quiz_pg));
        assertEquals("10", text(intro, R.id.quiz_time_tv_pre_quiz_pg));
        intro.findViewById(R.id.start_quiz_btn_pre_quiz_pg).performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(QuizQuestionaire.class.getName(), started.getComponent().getClassName());
        // Both questions of the quiz are passed on in a serialized list, and the time limit is
        // passed as a long; the intro then finishes, so going back cannot reopen it.
        assertEquals(2, ((List<?>) started.getSerializableExtra("quizQuestions")).size());
        assertEquals(10L, started.getLongExtra("totalTime", 0));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introWithoutQuestionsSaysSo() throws Exception {
        AppLauncher.start(intent(PreQuizActivity.class, "quizId", "no-such-quiz"));
        // A quiz id without questions shows a dialog in place of the intro's contents.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.questions_not_found_msg), dialogMessage());
    }

    private static Intent quizIntent() {
        Intent intent = intent(QuizQuestionaire.class, "quizId", QUIZ);
        // This builds the same extras the intro sends: the questions read from the store, and a
        // time limit of 10, which the countdown test shows to be minutes.
        intent.putExtra("quizQuestions", new ArrayList<>(questions()));
        intent.putExtra("totalTime", 10L);
        return intent;
    }

    private static void choose(Activity quiz, String answer) {
        for (int id : new int[] {R.id.option_one_tv_quiz_pg, R.id.option_two_tv_quiz_pg,
                R.id.option_three_tv_quiz_pg, R.id.option_four_tv_quiz_pg}) {
            TextView option = quiz.findViewById(id);
            // Only visible options are matched, because the true/false question hides its third
            // and fourth options.
            if (option.getVisibility() == View.VISIBLE && option.getText().toString().equals(answer)) {
                option.performClick();
                return;
            }
        }
        // Throwing makes a missing answer text fail the test at once, before the wrong option can
        // be clicked.
        throw new AssertionError("no option " + answer);
    }

    @Test
    public void takingTheQuizScoresTheRightAnswersAndSavesThem() throws Exception {
        Activity quiz = AppLauncher.start(quizIntent());
        int flags = quiz.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Unlike the meeting screen, the quiz screen keeps both FLAG_SECURE and FLAG_FULLSCREEN
        // set.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Back is refused while the quiz runs: the screen stays open and a toast explains why.
        quiz.onBackPressed();
        assertFalse(quiz.isFinishing());
        assertEquals("You have to finish the Quiz first!", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, quiz.findViewById(R.id.option_four_tv_quiz_pg).getVisibility());
        // "س = 3" is the right answer to question 0, so this choice scores.
        choose(quiz, "س = 3");
        quiz.findViewById(R.id.next_question_btn_quiz_pg).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.option_three_tv_quiz_pg).getVisibility());
        assertEquals("صح", text(quiz, R.id.option_one_tv_quiz_pg));
        assertEquals("خطأ", text(quiz, R.id.option_two_tv_quiz_pg));
        // "خطأ" is wrong for question 1, whose true answer is "صح", so one right answer out of two
        // gives 2 of 4.
        choose(quiz, "خطأ");
        quiz.findViewById(R.id.submit_Answers_btn_quiz_pg).performClick();
        Activity result = AppLauncher.follow(quiz);

        assertTrue(result instanceof PostQuizActivity);
        assertEquals("2", text(result, R.id.user_score_tv_post_pg));
        assertEquals("4", text(result, R.id.total_score_tv_post_pg));
        List<UserQuizAnswers> saved = new ArrayList<>();
        UserAnswerManager.getAllUserAnswers("user-quiz", saved::addAll);
        ShadowLooper.idleMainLooper();
        // Exactly one record, because the data was reloaded before this test; its answer for
        // question "1" is the choice actually made.
        assertEquals(1, saved.size());
        assertEquals("خطأ", saved.get(0).getUserAnswers().get("1"));

        // the finished screen's countdown is over: running out the clock brings no time-out dialog
        ShadowLooper.idleMainLooper(11, TimeUnit.MINUTES);
        // The latest dialog exists but is not showing, so no time-out dialog came up after the
        // quiz was handed in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void countdownTurnsRedUnderAMinuteAndEndsTheQuiz() throws Exception {
        Activity quiz = AppLauncher.start(quizIntent());
        TextView time = quiz.findViewById(R.id.time_count_tv_quiz_pg);
        int normal = time.getCurrentTextColor();
        // With 10 minutes in total, 8 min 30 s of elapsed time leaves 1 min 30 s, which is still
        // above the one-minute threshold, so the colour is unchanged.
        ShadowLooper.idleMainLooper(8 * 60 + 30, TimeUnit.SECONDS);
        assertNotEquals(quiz.getColor(R.color.zm_red), time.getCurrentTextColor());
        assertEquals(normal, time.getCurrentTextColor());
        // A further 60 s leaves 30 s, which is under a minute, so the countdown text turns red.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(quiz.getColor(R.color.zm_red), time.getCurrentTextColor());
        // A further 40 s passes the 10-minute limit, so the text reads "Time out!" and the
        // time-out dialog appears.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals("Time out!", time.getText().toString());
        assertEquals(quiz.getString(R.string.quiz_submit_time_out_msg), dialogMessage());
        // button3 is the dialog's neutral button; pressing it hands the quiz in and opens the
        // result screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        assertTrue(AppLauncher.follow(quiz) instanceof PostQuizActivity);
    }

    @Test
    public void resultLeadsToTheReviewOrBackToTheQuizList() throws Exception {
        // The result screen is given the quiz id and both scores as extras, and shows the scores
        // as they are passed.
        Activity result = AppLauncher.start(intent(PostQuizActivity.class, "quizId", QUIZ, "userScore", "2", "totalScore", "4"));
        assertEquals("2", text(result, R.id.user_score_tv_post_pg));
        result.findViewById(R.id.review_quiz_btn_post_pg).performClick();
        assertEquals(ReviewQuizActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // A fresh result screen is started for the second button, so its click is checked on a
        // screen that has not already started the review.
        result = AppLauncher.start(intent(PostQuizActivity.class, "quizId", QUIZ, "userScore", "2", "totalScore", "4"));
        result.findViewById(R.id.go_homepage_btn_post_pg).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(QuizzesActivity.class.getName(), home.getComponent().getClassName());
        // The intent carried only the quiz id, so the subcourse in the home intent comes from the
        // quiz's own data.
        assertEquals(SUBCOURSE, home.getStringExtra("subcourseId"));
    }

    private static int background(Activity activity, int id) {
        // The cast expects a plain colour background; any other drawable would throw
        // ClassCastException.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Finds the review option by its text rather than by its position, returning the id of the
     * view that shows that answer.
     */
    private static int optionShowing(Activity activity, String answer) {
        for (int id : new int[] {R.id.option_one_tv_review_quiz_pg, R.id.option_two_tv_review_quiz_pg,
                R.id.option_three_tv_review_quiz_pg, R.id.option_four_tv_review_quiz_pg}) {
            if (text(activity, id).equals(answer)) {
                return id;
            }
        }
        throw new AssertionError("no option " + answer);
    }

    @Test
    public void reviewMarksRightAndWrongChoicesAndAsksBeforeLeaving() throws Exception {
        saveAnswers(Map.of("0", "س = 3", "1", "خطأ"));
        Activity review = AppLauncher.start(intent(ReviewQuizActivity.class, "quizId", QUIZ));
        int green = review.getColor(R.color.green_color);
        int red = review.getColor(R.color.red);
        // For question 0 the saved choice is the right answer, so that option is marked green.
        assertEquals(green, background(review, optionShowing(review, "س = 3")));

        review.findViewById(R.id.next_question_btn_review_quiz_pg).performClick();
        // For question 1 the saved "خطأ" is wrong and is marked red, while the right "صح" is
        // marked green next to it.
        assertEquals(red, background(review, optionShowing(review, "خطأ")));
        assertEquals(green, background(review, optionShowing(review, "صح")));

        // Back does not leave straight away; it asks first with a confirmation dialog.
        review.onBackPressed();
        assertFalse(review.isFinishing());
        assertEquals(review.getString(R.string.review_quiz_go_homepage_dialog_msg), dialogMessage());
        // button1 is the positive button; once the looper is idled, the quiz list for the quiz's
        // subcourse is started and the review finishes.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        Intent list = shadowOf(review).getNextStartedActivity();
        assertEquals(SUBCOURSE, list.getStringExtra("subcourseId"));
        assertTrue(review.isFinishing());
    }
}
