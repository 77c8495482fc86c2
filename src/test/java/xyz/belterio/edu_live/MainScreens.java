package xyz.belterio.edu_live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirestoreTestData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.Utility.UserManager;

/** Opens the app shell the way the sign-in screens do (MainActivity with extra "user") on the shipped data file. */
public final class MainScreens {

    public static final String GRADE_1 = "الصف الأول الثانوي";

    private MainScreens() {
    }

    /** A stored user of the given grade; the data file is reloaded first. */
    public static User storedUser(String uid, String grade) {
        FirestoreTestData.reload();
        User user = new User(uid, "Sara", "sara@example.org", "", "+201011111111", "01022222222", "01033333333",
                grade, true, true);
        UserManager.INSTANCE.createUser(user, result -> null);
        settle();
        return user;
    }

    public static MainActivity startMain(User user) throws Exception {
        return startMain(user, true);
    }

    /** As the sign-in screens do: Models holds the user before MainActivity starts. */
    public static MainActivity startMain(User user, boolean storageGranted) throws Exception {
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Models.setUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("user", user);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Taps the bottom navigation item and returns the fragment it swapped in. */
    public static <T extends Fragment> T showTab(MainActivity activity, int itemId, Class<T> type) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(itemId);
        settle();
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment));
    }

    /** Lets posted Firestore work, its callbacks and fragment transactions run. */
    public static void settle() {
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
