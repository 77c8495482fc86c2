/*
 * Shared setup and lookups for the Robolectric sign-in tests. app() resets Firebase to a
 * signed-out state with a fixed device id. The other helpers create unique accounts and profiles,
 * then read back Firestore documents, logged codes, started intents and on-screen text. Each
 * helper that starts Firebase work calls idle() before returning, so callers can assert at once.
 * Tests usually call app() again after newAccount and saveProfile, because newAccount leaves its
 * account signed in.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.Utility.UserManager;

/** What the sign-in screens' tests share: a fresh signed-out state, accounts, profiles, and reading the screen. */
final class AuthScreens {
    /**
     * Every account made by newAccount uses this password, and tests type it to sign in.
     */
    static final String PASSWORD = "secret-123";

    private AuthScreens() {
    }

    /**
     * Initializes FirebaseApp on the Robolectric application, pins ANDROID_ID to "device-1" so
     * device records can be asserted, and signs out. It can therefore be called mid-test to drop
     * the session newAccount left open.
     */
    static void app() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FirebaseAuth.getInstance().signOut();
    }

    static String newEmail() {
        return "student" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** A mobile number no other test uses, in the full form the screens build. */
    static String newPhone() {
        // The remainder of the low 64 bits by 100,000,000 can be negative, so Math.abs makes it
        // non-negative; it is then zero-padded to 8 digits. A remainder of -42 gives
        // +201000000042.
        return String.format(Locale.ROOT, "+2010%08d", Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100_000_000L));
    }

    /** Creates an e-mail account through the Auth stand-in and leaves it signed in; returns its uid. */
    static String newAccount(String email) {
        // The returned Task is not awaited here; idle() runs the looper so the new user is current
        // before getCurrentUser() is read.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static void saveProfile(String uid, String email, Boolean phoneAuthenticated) {
        // Only uid, email and the phone-verified flag vary; the name, phone numbers and grade are
        // fixed values.
        User user = new User(uid, "Sara", email, "", "+201012345678", "01012345678", "01112345678",
                "الصف الأول الثانوي", phoneAuthenticated, false);
        // The save result is ignored; the Kotlin callback must still return Unit.INSTANCE.
        UserManager.INSTANCE.createUser(user, result -> Unit.INSTANCE);
        idle();
    }

    static DocumentSnapshot document(String collection, String id) {
        // The one-element array lets the lambda hand the snapshot back; found[0] stays null if the
        // read has not succeeded by the time idle() returns.
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection(collection).document(id).get()
                .addOnSuccessListener(snapshot -> found[0] = snapshot);
        idle();
        return found[0];
    }

    /** The code the PhoneAuthProvider stand-in logged as sent. */
    static String sentCode() {
        // Takes the last 6 characters of the newest PhoneAuthProvider log message as the code.
        // Call it after the send has been logged and before anything else logs under that tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    static Intent nextStarted() {
        // Pops the next intent started from the application, or null when none is queued; tests
        // use null to assert there was no navigation.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        // Runs every task queued on the main looper, where the Firebase listeners and UI posts of
        // these tests run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a shown view of the activity's window (a Snackbar included) has this text. */
    static boolean showsText(Activity activity, int stringId) {
        return hasText(activity.getWindow().getDecorView(), activity.getString(stringId));
    }

    /**
     * Depth-first search from the decor view that stops at the first match. Any TextView subclass
     * matches, and contentEquals compares the CharSequence, so styled text still matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
