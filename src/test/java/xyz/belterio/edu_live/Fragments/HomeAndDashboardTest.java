/*
 * Tests MainActivity's bottom tabs against the shipped test data. The home tab is reached as the
 * primary navigation fragment inside the bottom_fragment host. Lists are measured and laid out at
 * a fixed size, then settled, so that rows exist to read and tap. Several tests write users or
 * subscriptions, so FirestoreTestData.reload runs after each one and every test starts from the
 * same data. The tests cover restart without a cached user, failed loads, the home grid and its
 * empty state, the first-visit topic flag, the drawer, and My courses.
 */
package xyz.belterio.edu_live.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirestoreTestData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import xyz.belterio.edu_live.Activities.LoginActivities.SplashActiviy;
import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.Activities.Screens;
import xyz.belterio.edu_live.Activities.MyAccountActivity;
import xyz.belterio.edu_live.Activities.TeacherClassActivity;
import xyz.belterio.edu_live.Activities.TeacherDetailsActivity;
import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.MainScreens;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.UserSubcourseSubscription;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.Result;
import xyz.belterio.edu_live.Utility.UserManager;
import xyz.belterio.edu_live.Utility.UserSubsciptionManager;

/** Home (courses of the user's grade, first-visit topic, drawer) and My courses (Dashboard). */
@RunWith(RobolectricTestRunner.class)
public class HomeAndDashboardTest {

    /**
     * The current tab lives in the child fragment manager of the bottom_fragment host. The cast
     * fails if the tab on top is not HomeFragment.
     */
    private static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A RecyclerView creates no rows until it is measured and laid out. An exact 720 by 1280 size
     * gives room for rows, and settling afterwards lets pending work finish, so
     * findViewHolderForAdapterPosition can return a holder.
     */
    private static RecyclerView laidOut(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        MainScreens.settle();
        return list;
    }

    /**
     * Restores the shipped data so that writes made by one test do not leak into the next.
     */
    @After
    public void shippedData() {
        FirestoreTestData.reload();
    }

    @Test
    public void homeComesBackWhenTheAppRestartsWithoutACachedUser() throws Exception {
        User user = MainScreens.storedUser("user-restart", MainScreens.GRADE_1);
        Models.setUser(user);
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("user", user)).setup();
        MainScreens.settle();

        // The cached user is cleared before recreate, so the greeting after recreation cannot come
        // from Models' cached user. The user is still present as the intent's "user" extra.
        Models.setUser(null);
        shell.recreate();
        MainScreens.settle();
        assertEquals("Hello, Sara", ((TextView) home(shell.get()).getView().findViewById(R.id.greetings_tv_home_pg)).getText().toString());
    }

    @Test
    public void failedLoadsEndTheWaitAndOneAfterTheTabIsLeftIsDropped() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-offline", MainScreens.GRADE_1));
        // Arms a failure for the Dashboard's load. The loading dialog must then be closed and the
        // connection error text shown, rather than waiting forever.
        FirestoreTestData.failNextUse();
        MainScreens.showTab(activity, R.id.dashboard2, Dashboard.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.shows(activity, activity.getString(R.string.connection_error)));

        // A second failure is armed, then the test leaves the tab and comes back.
        // executePendingTransactions commits each switch before the next one starts. Afterwards,
        // no loading dialog may be left showing.
        FirestoreTestData.failNextUse();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(R.id.homeFragment);
        activity.getSupportFragmentManager().executePendingTransactions();
        tabs.setSelectedItemId(R.id.dashboard2);
        activity.getSupportFragmentManager().executePendingTransactions();
        MainScreens.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeGreetsAndListsTheCoursesOfTheGradeAndATapOpensTheTeacherDetails() throws Exception {
        User user = MainScreens.storedUser("user-home", MainScreens.GRADE_1);
        MainActivity activity = MainScreens.startMain(user);
        HomeFragment home = home(activity);

        assertEquals("Hello, Sara", ((TextView) home.getView().findViewById(R.id.greetings_tv_home_pg)).getText().toString());
        // The GRADE_1 fixture is expected to hold two courses. The first card's teacher name and
        // its exact price string, trailing space included, come from that data.
        RecyclerView grid = laidOut(home, R.id.teacher_widgets_recycler_view_home_pg);
        assertEquals(2, grid.getAdapter().getItemCount());
        View card = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("أ/منى حسن", ((TextView) card.findViewById(R.id.teacher_name_tv_widget_home_pg)).getText().toString());
        assertEquals("250 EGP ", ((TextView) card.findViewById(R.id.price_tag_tv_widget_home_pg)).getText().toString());
        assertEquals(View.GONE, home.getView().findViewById(R.id.teachers_list_empty_tv_teachers_pg).getVisibility());

        // The tap must start TeacherDetailsActivity with the card's creator, its course and the
        // signed-in user as extras.
        card.performClick();
        Intent details = MainScreens.nextStarted(activity);
        assertEquals(TeacherDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("teacher-mona", details.getStringExtra("creatorId"));
        assertEquals("course-chemistry-1", ((uCourse) details.getSerializableExtra("course")).getId());
        assertEquals("user-home", ((User) details.getSerializableExtra("user")).getUId());
    }

    @Test
    public void homeShowsTheEmptyTextWhenTheGradeHasNoCourses() throws Exception {
        // The grade string is one with no shipped courses, so the empty text shows and the grid is
        // hidden.
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-empty", "الصف الثاني الثانوي"));
        View root = home(activity).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.teachers_list_empty_tv_teachers_pg).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.teacher_widgets_recycler_view_home_pg).getVisibility());
    }

    @Test
    public void firstVisitSubscribesToTheTopicAndSavesTheFlag() throws Exception {
        // Initializing the default FirebaseApp twice throws IllegalStateException, so it is
        // initialized only when none exists yet.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        User user = MainScreens.storedUser("user-first", MainScreens.GRADE_1);
        // The user is stored with the flag off first, so the start itself must turn it on. The
        // test then checks both the in-memory user from Models.getUser_2 and the copy read back
        // from storage.
        user.setNotificationSubscribed(false);
        UserManager.INSTANCE.updateUser(user, result -> null);
        MainScreens.settle();
        MainScreens.startMain(user);

        assertTrue(Models.getUser_2().getNotificationSubscribed());
        // A one-element array lets the lambda hand out its result, since a captured local must be
        // effectively final. The cast to Result.Success throws if the read failed.
        Object[] stored = new Object[1];
        UserManager.INSTANCE.getUser("user-first", result -> {
            stored[0] = ((Result.Success<User>) result).getValue();
            return null;
        });
        MainScreens.settle();
        assertTrue(((User) stored[0]).getNotificationSubscribed());
    }

    @Test
    public void drawerOpensMyAccountAndLogoutSignsOutToTheSplash() throws Exception {
        // Creates a user and signs it in, so logout has someone to sign out and getCurrentUser can
        // be checked for null afterwards.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("drawer@example.org", "secret-1");
        MainScreens.settle();
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-drawer", MainScreens.GRADE_1));
        View root = home(activity).getView();
        NavigationView drawer = root.findViewById(R.id.drawer_navigation_view);

        // The drawer button opens the drawer before the menu item is triggered. AppLauncher.follow
        // runs the looper and returns the activity the item started.
        root.findViewById(R.id.drawer_navigation_btn_home_pg).performClick();
        MainScreens.settle();
        drawer.getMenu().performIdentifierAction(R.id.myAccountFragment, 0);
        assertTrue(AppLauncher.follow(activity) instanceof MyAccountActivity);

        // Logout must sign out, start the splash screen and finish the main activity.
        drawer.getMenu().performIdentifierAction(R.id.logout, 0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(SplashActiviy.class.getName(), MainScreens.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Stores a subscription through the manager, ignoring its callback. The settle that follows
     * lets the write land before the screen reads it.
     */
    private static void subscribe(String userId, String courseId, String subcourseId) {
        UserSubcourseSubscription subscription = new UserSubcourseSubscription();
        subscription.setUserId(userId);
        subscription.setCourseId(courseId);
        subscription.setSubcourseId(subcourseId);
        UserSubsciptionManager.addSubscription(subscription, (added, error) -> { });
        MainScreens.settle();
    }

    @Test
    public void myCoursesListsEachSubscribedCourseOnceAndATapOpensTheClass() throws Exception {
        User user = MainScreens.storedUser("user-dash", MainScreens.GRADE_1);
        // Two of the three subscriptions share course-math-1, so the grid must show 2 cards, one
        // per course, not 3.
        subscribe("user-dash", "course-math-1", "sub-math-algebra");
        subscribe("user-dash", "course-math-1", "sub-math-geometry");
        subscribe("user-dash", "course-chemistry-1", "sub-chemistry-atoms");
        MainActivity activity = MainScreens.startMain(user);
        Dashboard dashboard = MainScreens.showTab(activity, R.id.dashboard2, Dashboard.class);

        RecyclerView grid = laidOut(dashboard, R.id.courses_recycler_view_dashboard_pg);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.no_courses_available_tv_dashboard_pg).getVisibility());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = MainScreens.nextStarted(activity);
        assertEquals(TeacherClassActivity.class.getName(), open.getComponent().getClassName());
        // The test does not fix the order of the cards, so it checks only the id prefix of the
        // course that was opened.
        assertTrue(open.getStringExtra("courseId").startsWith("course-"));
    }

    @Test
    public void myCoursesShowsTheEmptyTextWithoutSubscriptions() throws Exception {
        // This user has no subscriptions, so My courses shows its empty text.
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-nodash", MainScreens.GRADE_1));
        Dashboard dashboard = MainScreens.showTab(activity, R.id.dashboard2, Dashboard.class);
        assertEquals(View.VISIBLE, dashboard.getView().findViewById(R.id.no_courses_available_tv_dashboard_pg).getVisibility());
    }
}
