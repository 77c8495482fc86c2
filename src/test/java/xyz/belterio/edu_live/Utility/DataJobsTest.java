/*
 * Exercises the app's data managers end to end against the data file, reloaded before each test,
 * under Robolectric. Each manager call only queues work; settle idles the main looper so queued
 * reads, writes and their callbacks run, and asserts come after it. Callbacks write into a Box,
 * which keeps the last value and an integer status; in these tests status 0 is success, 1 a failed
 * write or a missing match, and 2 what getCourse reports for a deleted id. UserManager,
 * AuthManager and DeviceManager instead answer with Result.Success or Result.Failure, unpacked by
 * success and failure.
 */
package xyz.belterio.edu_live.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirestoreTestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.Creator;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.LiveSessionItem;
import xyz.belterio.edu_live.NewModels.LiveShopListItem;
import xyz.belterio.edu_live.NewModels.LiveSubscriptionItem;
import xyz.belterio.edu_live.NewModels.Question;
import xyz.belterio.edu_live.NewModels.Quiz;
import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;
import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;
import xyz.belterio.edu_live.NewModels.UserLiveSubscription;
import xyz.belterio.edu_live.NewModels.UserPayment;
import xyz.belterio.edu_live.NewModels.UserQuizAnswers;
import xyz.belterio.edu_live.NewModels.UserSubcourseSubscription;
import xyz.belterio.edu_live.NewModels.Voucher;
import xyz.belterio.edu_live.NewModels.uAttachment;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.NewModels.uLecture;
import xyz.belterio.edu_live.NewModels.uSubcourse;

/** The data jobs through the app's managers and the Firestore stand-in, on the shipped data file. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    /**
     * The same grade string as MainScreens.GRADE_1; getAllCourses filters on it, so it must equal
     * the grade stored on the data file's courses.
     */
    private static final String GRADE_1 = "الصف الأول الثانوي";

    /** The last callback's value and status. */
    private static final class Box<T> {
        /**
         * Holds only the latest callback, so a second call into the same Box overwrites the first
         * answer.
         */
        T value;
        /**
         * -1 shows no callback has run yet; callbacks that give only a value pass 0 themselves.
         */
        int status = -1;

        /**
         * Matches the (value, status) callback shape, so box::put can be passed straight to the
         * managers.
         */
        void put(T value, int status) {
            this.value = value;
            this.status = status;
        }
    }

    @Before
    public void reloadData() {
        // Reloading before each test undoes writes from earlier tests, so the ids and list sizes
        // asserted below hold in any test order.
        FirestoreTestData.reload();
    }

    /** Lets the posted Firestore work and its listeners run. */
    private static void settle() {
        // Without it no callback would have run and every Box would still hold null and -1.
        ShadowLooper.idleMainLooper();
    }

    private static User user(String id, String phone) {
        // Each user gets token "token-1"; passing a null id exercises the managers' null-id
        // checks.
        return new User(id, "Sara", "sara@example.org", "token-1", phone, "01011111111", "01022222222", GRADE_1, true, false);
    }

    @SuppressWarnings("unchecked")
    private static <T> T success(Result<?, ?> result) {
        // On a Failure the assertion message is the result's text, so the test log shows the
        // error.
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        return ((Result.Success<T>) result).getValue();
    }

    private static String failure(Result<?, ?> result) {
        assertTrue(String.valueOf(result), result instanceof Result.Failure);
        // Returns the failure's exception message, which the tests compare with the managers'
        // fixed texts.
        return ((Result.Failure<Exception>) result).getReason().getMessage();
    }

    @Test
    public void userIsCreatedReadByIdAndPhoneAndUpdated() {
        Box<Result<?, ?>> box = new Box<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        UserManager.INSTANCE.createUser(user("uid-1", "+201011111111"), r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        success(box.value);

        UserManager.INSTANCE.getUser("uid-1", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        User read = success(box.value);
        assertEquals("uid-1", read.getUId());
        assertEquals("token-1", read.getToken());
        assertEquals("01011111111", read.getWhatsApp());
        assertEquals(Boolean.TRUE, read.getPhoneAuthenticated());

        User changed = user("uid-1", "+201011111111");
        changed.setGrade("الصف الثالث الثانوي");
        // updateUser overwrites the stored grade; the later lookup by phone number finds the same
        // uid with the new grade.
        UserManager.INSTANCE.updateUser(changed, r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        UserManager.INSTANCE.getUserbyPhoneNumber("+201011111111", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        read = success(box.value);
        assertEquals("uid-1", read.getUId());
        assertEquals("الصف الثالث الثانوي", read.getGrade());
    }

    @Test
    public void userErrorPaths() {
        Box<Result<?, ?>> box = new Box<>();
        UserManager.INSTANCE.getUser("nobody", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        assertEquals("user not found....", failure(box.value));

        UserManager.INSTANCE.getUserbyPhoneNumber("+200000000000", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        assertEquals("user not found....", failure(box.value));

        // No settle here: a null id fails synchronously, before any write is queued, and the same
        // holds for updateUser below.
        UserManager.INSTANCE.createUser(user(null, "+201011111111"), r -> { box.put(r, 0); return Unit.INSTANCE; });
        assertEquals("user id passed null in create user....", failure(box.value));
        UserManager.INSTANCE.updateUser(user(null, "+201011111111"), r -> { box.put(r, 0); return Unit.INSTANCE; });
        assertEquals("user id passed null in update user....", failure(box.value));
    }

    @Test
    public void accountIsRegisteredSignedInAndRestored() {
        // nanoTime makes the address differ on each run, so registration always creates a new
        // account.
        String email = "sara." + System.nanoTime() + "@example.org";
        Box<Result<?, ?>> box = new Box<>();
        AuthManager.INSTANCE.register(email, "secret1", user(null, "+201011111111"), r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        String uid = ((User) success(box.value)).getUId();
        // The returned user carries the uid that FirebaseAuth now reports as signed in.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), uid);

        AuthManager.INSTANCE.login(email, "wrong-password", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        // A wrong password gives a Failure; its message is not checked.
        failure(box.value);
        AuthManager.INSTANCE.login(email, "secret1", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        assertEquals(uid, ((User) success(box.value)).getUId());

        // checkLoginStatus answers with the stored user of the signed-in account, carrying the
        // token given at registration.
        AuthManager.INSTANCE.checkLoginStatus(r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        assertEquals("token-1", ((User) success(box.value)).getToken());
        FirestoreTestData.reload();
        AuthManager.INSTANCE.login(email, "secret1", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        assertEquals("Failed To Log In", failure(box.value));
        // After sign-out there is no session, and checkLoginStatus fails synchronously, with no
        // settle needed.
        FirebaseAuth.getInstance().signOut();
        AuthManager.INSTANCE.checkLoginStatus(r -> { box.put(r, 0); return Unit.INSTANCE; });
        assertEquals("No session found", failure(box.value));
    }

    @Test
    public void deviceIdIsMissingThenStored() {
        Box<Result<?, ?>> box = new Box<>();
        DeviceManager.INSTANCE.getDeviceId("uid-1", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        // Before any setDeviceId the uid has no device document, so the read fails.
        assertEquals("Document Snapshot not Found!!", failure(box.value));

        Box<Result<?, ?>> stored = new Box<>();
        DeviceManager.INSTANCE.setDeviceId("device-a", "uid-1", r -> { stored.put(r, 0); return Unit.INSTANCE; });
        settle();
        // setDeviceId answers Success(true), after which getDeviceId returns the stored id.
        assertEquals(Boolean.TRUE, success(stored.value));
        DeviceManager.INSTANCE.getDeviceId("uid-1", r -> { box.put(r, 0); return Unit.INSTANCE; });
        settle();
        assertEquals("device-a", success(box.value));
    }

    @Test
    public void readsOfAnIdWithNoDocumentAnswerWithAnError() {
        Box<Creator> creator = new Box<>();
        CreatorManager.getCreator("no-such-id", creator::put);
        Box<uLecture> lecture = new Box<>();
        LectureManager.getLecture("no-such-id", lecture::put);
        Box<uSubcourse> subcourse = new Box<>();
        SubcourseManager.getSubcourse("no-such-id", subcourse::put);
        Box<Quiz> quiz = new Box<>();
        // QuizManager takes a one-argument callback, so the status 0 is filled in by the lambda.
        QuizManager.getQuiz("no-such-id", value -> quiz.put(value, 0));
        settle();
        // Creator, lecture and subcourse reads report status 1 for an id with no document, while
        // the quiz read answers with an empty Quiz whose id is null.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(creator.status, lecture.status, subcourse.status));
        assertNull(quiz.value.getId());
    }

    @Test
    public void coursesAreReadListedByGradeAddedUpdatedAndDeleted() {
        Box<uCourse> course = new Box<>();
        CourseManager.getCourse("course-physics-3", course::put);
        settle();
        // course-physics-3 exists in the data file; status 0 means it was read.
        assertEquals(0, course.status);
        assertEquals("available", course.value.getLiveState());

        Box<List<uCourse>> list = new Box<>();
        CourseManager.getAllCourses(GRADE_1, list::put);
        settle();
        assertEquals(0, list.status);
        // Only the two courses of GRADE_1 are expected, with chemistry first.
        assertEquals(Arrays.asList("course-chemistry-1", "course-math-1"), Arrays.asList(list.value.get(0).getId(), list.value.get(1).getId()));

        uCourse added = new uCourse();
        added.setTitle("English");
        added.setGrade(GRADE_1);
        added.setCreationTimestamp(1733011200000L);
        // addCourse writes the generated document id back onto the passed object, which the later
        // update, read and delete rely on.
        CourseManager.addCourse(added, course::put);
        settle();
        String id = added.getId();
        assertNotNull(id);
        added.setTitle("English 2");
        CourseManager.updateCourse(added, course::put);
        settle();
        CourseManager.getCourse(id, course::put);
        settle();
        assertEquals("English 2", course.value.getTitle());
        // The update keeps the creation timestamp set before adding.
        assertEquals(1733011200000L, course.value.getCreationTimestamp());

        Box<Void> deleted = new Box<>();
        // deleteCourse reports only a status, so the lambda adapts it to Box.put with a null
        // value.
        CourseManager.deleteCourse(id, status -> deleted.put(null, status));
        settle();
        assertEquals(0, deleted.status);
        CourseManager.getCourse(id, course::put);
        settle();
        // Reading the deleted id gives status 2 and an empty course with a null id.
        assertEquals(2, course.status);
        assertNull(course.value.getId());
    }

    @Test
    public void catalogueListsAreFilteredAndSorted() {
        Box<List<uSubcourse>> subcourses = new Box<>();
        SubcourseManager.getAllSubcourses("course-math-1", subcourses::put);
        Box<List<uLecture>> lectures = new Box<>();
        LectureManager.getAllLectures("sub-math-algebra", lectures::put);
        Box<List<uLecture>> free = new Box<>();
        LectureManager.getAllFreeLectures("course-math-1", free::put);
        Box<List<uAttachment>> attachments = new Box<>();
        AttachmentManager.getAllAttachments("sub-math-algebra", list -> attachments.put(list, 0));
        Box<List<Creator>> teachers = new Box<>();
        CreatorManager.getAllCreators(teachers::put);
        Box<List<Quiz>> quizzes = new Box<>();
        QuizManager.getAllQuizzes("sub-math-algebra", list -> quizzes.put(list, 0));
        Box<List<Question>> questions = new Box<>();
        QuestionManager.getAllQuestions("quiz-algebra-1", list -> questions.put(list, 0));
        // One settle runs all seven queued reads.
        settle();

        assertEquals(0, subcourses.status);
        // The first subcourse of course-math-1 is geometry and the second has subcourseIndex 2.
        assertEquals("sub-math-geometry", subcourses.value.get(0).getId());
        assertEquals(2, subcourses.value.get(1).getSubcourseIndex());
        assertEquals(Arrays.asList("lecture-algebra-intro", "lecture-algebra-equations"),
                Arrays.asList(lectures.value.get(0).getId(), lectures.value.get(1).getId()));
        // getAllFreeLectures keeps only lectures marked free in the course; the data file has one.
        assertEquals(1, free.value.size());
        assertTrue(free.value.get(0).isFree());
        assertEquals("attachment-algebra-summary", attachments.value.get(0).getId());
        assertEquals(2, teachers.value.size());
        // The first quiz of the algebra subcourse has a total time of 10.
        assertEquals(10L, quizzes.value.get(0).getTotalTime());
        assertEquals(4, questions.value.get(0).getAnswersList().size());
        assertEquals(2, questions.value.get(1).getAnswersList().size());
    }

    @Test
    public void quizAnswerOfUserIsFoundOnlyForItsQuiz() {
        UserQuizAnswers answers = new UserQuizAnswers();
        answers.setUserId("uid-1");
        answers.setQuizId("quiz-algebra-1");
        answers.setUserScore("2");
        answers.setUserAnswers(new HashMap<>(Collections.singletonMap("0", "س = 3")));
        Box<Void> added = new Box<>();
        // addUserAnswer sets the generated id on the object, which getUserAnswer is expected to
        // return.
        UserAnswerManager.addUserAnswer(answers, status -> added.put(null, status));
        settle();

        Box<UserQuizAnswers> found = new Box<>();
        UserAnswerManager.getUserAnswer("uid-1", "quiz-algebra-1", found::put);
        settle();
        assertEquals(0, found.status);
        assertEquals(answers.getId(), found.value.getId());
        assertEquals("س = 3", found.value.getUserAnswers().get("0"));

        // A quiz with no stored answer still reports status 0, with an empty UserQuizAnswers whose
        // id is null, so callers must check the id, not the status.
        UserAnswerManager.getUserAnswer("uid-1", "quiz-other", found::put);
        settle();
        assertEquals(0, found.status);
        assertNull(found.value.getId());
    }

    @Test
    public void liveSessionOfCourseOrEmptyItem() {
        Box<LiveSessionItem> box = new Box<>();
        LiveSessionManager.getLiveSessionForCourse("course-physics-3", "teacher-mona", box::put);
        settle();
        assertEquals(0, box.status);
        assertEquals("200", box.value.getLivePrice());

        // The live session is found only for its own course and teacher pair; another teacher gets
        // status 0 and an empty item with a null id.
        LiveSessionManager.getLiveSessionForCourse("course-physics-3", "teacher-ahmed", box::put);
        settle();
        assertEquals(0, box.status);
        assertNull(box.value.getId());
    }

    /**
     * A pending item for uid-1 in course-math-1 priced 150; activate reuses it and switches it to
     * Confirmed.
     */
    private static SubcourseShopListItem shopItem(String subcourseId) {
        SubcourseShopListItem item = new SubcourseShopListItem();
        item.setUserId("uid-1");
        item.setCourseId("course-math-1");
        item.setSubcourseId(subcourseId);
        item.setState("Pending");
        item.setPrice("150");
        return item;
    }

    @Test
    public void subcourseShopListPendingCheckConfirmAndDelete() {
        Box<SubcourseShopListItem> added = new Box<>();
        SubcourseShopListItem algebra = shopItem("sub-math-algebra");
        SubcourseShopListItem geometry = shopItem("sub-math-geometry");
        // Both adds and the check share one settle; the check finds algebra's item, so it ran
        // after the adds.
        SubcourseShopListManager.addShoplistItem(algebra, added::put);
        SubcourseShopListManager.addShoplistItem(geometry, added::put);
        Box<List<SubcourseShopListItem>> list = new Box<>();
        // The check matches both user and subcourse, so only algebra's item comes back.
        SubcourseShopListManager.checkSameShoplistItemAvaialable("uid-1", "sub-math-algebra", list::put);
        settle();
        assertEquals(1, list.value.size());
        assertEquals(algebra.getId(), list.value.get(0).getId());

        Box<Void> done = new Box<>();
        // Confirming algebra takes it off the pending list and leaves geometry there.
        SubcourseShopListManager.updateShopListItemsToConfirmed(Collections.singletonList(algebra), status -> done.put(null, status));
        SubcourseShopListManager.getUserPendingShoplistItems("uid-1", list::put);
        settle();
        assertEquals(0, done.status);
        assertEquals(Collections.singletonList(geometry.getId()), Collections.singletonList(list.value.get(0).getId()));
        assertEquals(1, list.value.size());

        // Deleting both ids leaves the user with no shop-list items at all.
        SubcourseShopListManager.deleteBatchShoplistItems(Arrays.asList(algebra.getId(), geometry.getId()), status -> done.put(null, status));
        SubcourseShopListManager.getUserShoplistItems("uid-1", list::put);
        settle();
        assertEquals(0, done.status);
        assertTrue(list.value.isEmpty());
    }

    @Test
    public void liveShopListPendingCheckConfirmAndDelete() {
        LiveShopListItem item = new LiveShopListItem();
        item.setUserId("uid-1");
        item.setCourseId("course-physics-3");
        item.setState("Pending");
        Box<LiveShopListItem> added = new Box<>();
        LiveShoplistManager.addLiveShoplistItem(item, added::put);
        Box<List<LiveShopListItem>> list = new Box<>();
        // The live check matches user and course.
        LiveShoplistManager.checkSameLiveShoplistItemAvaialable("uid-1", "course-physics-3", list::put);
        settle();
        assertEquals(item.getId(), list.value.get(0).getId());

        Box<Void> done = new Box<>();
        // Once confirmed, the only live item no longer counts as pending.
        LiveShoplistManager.updateShopListItemsToConfirmed(Collections.singletonList(item), status -> done.put(null, status));
        LiveShoplistManager.getUserPendingLiveShoplistItems("uid-1", list::put);
        settle();
        assertEquals(0, done.status);
        assertTrue(list.value.isEmpty());

        LiveShoplistManager.deleteBatchLiveShoplistItems(Collections.singletonList(item.getId()), status -> done.put(null, status));
        LiveShoplistManager.getUserLiveShoplistItems("uid-1", list::put);
        settle();
        assertEquals(0, done.status);
        assertTrue(list.value.isEmpty());
    }

    @Test
    public void confirmingWithAMissingDocumentChangesNothing() {
        SubcourseShopListItem kept = shopItem("sub-math-algebra");
        SubcourseShopListManager.addShoplistItem(kept, (item, status) -> { });
        SubcourseShopListItem gone = shopItem("sub-math-geometry");
        gone.setId("no-such-item");
        Box<Void> done = new Box<>();
        // The batch holds one existing and one missing item; status 1 with the kept item still
        // pending shows the whole batch is rejected, not applied in part.
        SubcourseShopListManager.updateShopListItemsToConfirmed(Arrays.asList(kept, gone), status -> done.put(null, status));
        Box<List<SubcourseShopListItem>> pending = new Box<>();
        SubcourseShopListManager.getUserPendingShoplistItems("uid-1", pending::put);
        settle();
        assertEquals(1, done.status);
        assertEquals(1, pending.value.size());

        LiveShopListItem live = new LiveShopListItem();
        live.setId("no-such-item");
        // The live shop-list manager and the subscription manager also fail with status 1 for a
        // missing id.
        LiveShoplistManager.updateShopListItemsToConfirmed(Collections.singletonList(live), status -> done.put(null, status));
        settle();
        assertEquals(1, done.status);

        SubcourseSubscriptionItem subscription = new SubcourseSubscriptionItem();
        subscription.setId("no-such-subscription");
        SubcourseSubscriptionManger.updateSubscriptionToConfirmed(subscription, status -> done.put(null, status));
        settle();
        assertEquals(1, done.status);
    }

    @Test
    public void subscriptionRequestsBatchCheckAndConfirm() {
        SubcourseSubscriptionItem request = new SubcourseSubscriptionItem();
        request.setUserId("uid-1");
        request.setSubcourseId("sub-math-algebra");
        request.setState("Pending");
        Box<Void> done = new Box<>();
        // addSubscriptionBatch sets the generated id on the request, which the check then finds.
        SubcourseSubscriptionManger.addSubscriptionBatch(Collections.singletonList(request), status -> done.put(null, status));
        Box<List<SubcourseSubscriptionItem>> list = new Box<>();
        SubcourseSubscriptionManger.checkSameSubscriptionAvaialable("uid-1", "sub-math-algebra", list::put);
        settle();
        assertEquals(0, done.status);
        assertEquals(request.getId(), list.value.get(0).getId());

        // Confirming sets the request's state to "Confirmed", as read back from the user's list.
        SubcourseSubscriptionManger.updateSubscriptionToConfirmed(request, status -> done.put(null, status));
        SubcourseSubscriptionManger.getUserSubscriptions("uid-1", list::put);
        settle();
        assertEquals(0, done.status);
        assertEquals("Confirmed", list.value.get(0).getState());

        LiveSubscriptionItem live = new LiveSubscriptionItem();
        live.setUserId("uid-1");
        live.setCourseId("course-physics-3");
        live.setShopListId("shoplist-1");
        live.setState("Pending");
        LiveSubscriptionManager.addLiveSubscriptionBatch(Collections.singletonList(live), status -> done.put(null, status));
        Box<List<LiveSubscriptionItem>> lives = new Box<>();
        // The live check matches user, course and shop-list id together.
        LiveSubscriptionManager.checkSameLiveSubscriptionAvaialable("uid-1", "course-physics-3", "shoplist-1", lives::put);
        settle();
        assertEquals(live.getId(), lives.value.get(0).getId());

        LiveSubscriptionManager.updateLiveSubscriptionToConfirmed(live, status -> done.put(null, status));
        LiveSubscriptionManager.getUserLiveSubscriptions("uid-1", lives::put);
        settle();
        assertEquals(0, done.status);
        assertEquals("Confirmed", lives.value.get(0).getState());
    }

    @Test
    public void entitlementsAreListedAndLiveOneIsDeactivated() {
        UserSubcourseSubscription math = new UserSubcourseSubscription();
        math.setUserId("uid-1");
        math.setCourseId("course-math-1");
        math.setSubcourseId("sub-math-algebra");
        UserSubcourseSubscription physics = new UserSubcourseSubscription();
        physics.setUserId("uid-1");
        physics.setCourseId("course-physics-3");
        Box<Void> done = new Box<>();
        // Two entitlements of uid-1 are added; the course filter returns only the one in
        // course-math-1.
        UserSubsciptionManager.addSubscriptionBatch(Arrays.asList(math, physics), status -> done.put(null, status));
        Box<List<UserSubcourseSubscription>> all = new Box<>();
        UserSubsciptionManager.getUserSubscriptions("uid-1", all::put);
        Box<List<UserSubcourseSubscription>> ofCourse = new Box<>();
        UserSubsciptionManager.getSubscribedSubcouresForCourse("uid-1", "course-math-1", ofCourse::put);
        settle();
        assertEquals(2, all.value.size());
        assertEquals(Collections.singletonList("sub-math-algebra"), Collections.singletonList(ofCourse.value.get(0).getSubcourseId()));
        assertEquals(1, ofCourse.value.size());

        LiveShopListItem shoplist = new LiveShopListItem();
        shoplist.setUserId("uid-1");
        // The shop-list item, the request and the entitlement are added with empty callbacks,
        // since only the ids set on them are needed.
        LiveShoplistManager.addLiveShoplistItem(shoplist, (item, status) -> { });
        LiveSubscriptionItem request = new LiveSubscriptionItem();
        request.setUserId("uid-1");
        LiveSubscriptionManager.addLiveSubscription(request, (item, status) -> { });
        UserLiveSubscription entitlement = new UserLiveSubscription();
        entitlement.setUserId("uid-1");
        entitlement.setCourseId("course-physics-3");
        entitlement.setShoplistId(shoplist.getId());
        UserLiveManager.addSubscription(entitlement, (item, status) -> { });
        Box<List<UserLiveSubscription>> lives = new Box<>();
        UserLiveManager.getUserSubscriptions("uid-1", "course-physics-3", lives::put);
        settle();
        assertEquals(shoplist.getId(), lives.value.get(0).getShoplistId());

        // deactivateLiveSubscription takes the entitlement, request and shop-list ids; afterwards
        // none of the three is listed for uid-1.
        UserLiveManager.deactivateLiveSubscription(entitlement.getId(), request.getId(), shoplist.getId(), status -> done.put(null, status));
        settle();
        assertEquals(0, done.status);
        UserLiveManager.getUserSubscriptions("uid-1", "course-physics-3", lives::put);
        Box<List<LiveSubscriptionItem>> requests = new Box<>();
        LiveSubscriptionManager.getUserLiveSubscriptions("uid-1", requests::put);
        Box<List<LiveShopListItem>> shoplists = new Box<>();
        LiveShoplistManager.getUserLiveShoplistItems("uid-1", shoplists::put);
        settle();
        assertTrue(lives.value.isEmpty());
        assertTrue(requests.value.isEmpty());
        assertTrue(shoplists.value.isEmpty());
    }

    @Test
    public void paymentIsAddedAndListedForItsUser() {
        UserPayment payment = new UserPayment();
        payment.setUserId("uid-1");
        payment.setPayment("150");
        // addUserPayment sets the generated id that the listing returns.
        UserPaymentManager.addUserPayment(payment, (item, status) -> { });
        Box<List<UserPayment>> list = new Box<>();
        UserPaymentManager.getUserPayments("uid-1", list::put);
        settle();
        assertEquals(0, list.status);
        assertEquals(payment.getId(), list.value.get(0).getId());
        assertEquals("150", list.value.get(0).getPayment());
    }

    @Test
    public void voucherLookupNeedsExactlyOneMatch() {
        Box<Voucher> box = new Box<>();
        // The code EDU-1111-2222 leads to document voucher-unused, not yet activated.
        VoucherManager.getVoucher("EDU-1111-2222", box::put);
        settle();
        assertEquals(0, box.status);
        assertEquals("voucher-unused", box.value.getId());
        assertFalse(box.value.getActivated());

        VoucherManager.getVoucher("EDU-0000-0000", box::put);
        settle();
        // A code with no matching voucher reports status 1.
        assertEquals(1, box.status);
        assertEquals("", box.value.getId());
    }

    /**
     * Builds a confirmed shop-list item and a request for the voucher's subcourse, runs
     * activateSubscription and settles, returning the status Box.
     */
    private static Box<Void> activate(Voucher voucher) {
        SubcourseShopListItem shopList = shopItem(voucher.getSubcourseId());
        shopList.setState("Confirmed");
        SubcourseSubscriptionItem subscription = new SubcourseSubscriptionItem();
        subscription.setUserId("uid-1");
        subscription.setSubcourseId(voucher.getSubcourseId());
        Box<Void> done = new Box<>();
        VoucherActivationManager.activateSubscription(shopList, subscription, voucher, status -> done.put(null, status));
        settle();
        return done;
    }

    @Test
    public void voucherActivationWritesEverythingInOneTransaction() {
        // Models holds uid-1 before activation, as it does in the app after sign-in.
        Models.setUser(user("uid-1", "+201011111111"));
        Box<Voucher> voucher = new Box<>();
        VoucherManager.getVoucher("EDU-1111-2222", voucher::put);
        settle();
        assertEquals(0, activate(voucher.value).status);

        VoucherManager.getVoucher("EDU-1111-2222", voucher::put);
        Box<List<UserSubcourseSubscription>> owned = new Box<>();
        UserSubsciptionManager.getUserSubscriptions("uid-1", owned::put);
        Box<List<UserPayment>> payments = new Box<>();
        UserPaymentManager.getUserPayments("uid-1", payments::put);
        Box<List<SubcourseSubscriptionItem>> requests = new Box<>();
        SubcourseSubscriptionManger.getUserSubscriptions("uid-1", requests::put);
        Box<List<SubcourseShopListItem>> shopLists = new Box<>();
        SubcourseShopListManager.getUserShoplistItems("uid-1", shopLists::put);
        settle();
        // The single activation marks the voucher used by uid-1, grants the subcourse, records the
        // 150 payment and stores a confirmed request linked to the shop-list item.
        assertTrue(voucher.value.getActivated());
        assertEquals("uid-1", voucher.value.getUserId());
        assertEquals("sub-math-algebra", owned.value.get(0).getSubcourseId());
        assertEquals("150", payments.value.get(0).getPayment());
        assertEquals("Confirmed", requests.value.get(0).getState());
        assertEquals(shopLists.value.get(0).getId(), requests.value.get(0).getShopListId());

        // Activating the now used voucher again fails with status 1.
        assertEquals(1, activate(voucher.value).status);
    }

    @Test
    public void voucherActivationFailsWithoutWritingForMissingOrUsedVoucher() {
        Models.setUser(user("uid-1", "+201011111111"));
        Voucher missing = new Voucher();
        missing.setId("no-such-voucher");
        missing.setSubcourseId("sub-math-algebra");
        // A voucher id with no document fails.
        assertEquals(1, activate(missing).status);

        Box<Voucher> used = new Box<>();
        VoucherManager.getVoucher("EDU-3333-4444", used::put);
        settle();
        // EDU-3333-4444 is already activated, so its activation fails as well.
        assertEquals(1, activate(used.value).status);

        Box<List<UserSubcourseSubscription>> owned = new Box<>();
        UserSubsciptionManager.getUserSubscriptions("uid-1", owned::put);
        Box<List<UserPayment>> payments = new Box<>();
        UserPaymentManager.getUserPayments("uid-1", payments::put);
        settle();
        // Neither failed activation leaves a subscription or a payment behind.
        assertTrue(owned.value.isEmpty());
        assertTrue(payments.value.isEmpty());
    }
}
