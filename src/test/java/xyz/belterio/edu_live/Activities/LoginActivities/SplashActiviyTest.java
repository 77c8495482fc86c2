/*
 * Tests where the start screen routes on launch. A session whose user has a stored profile goes to
 * MainActivity with that user and records this device's id. A session without a profile, or no
 * session at all, goes to PhoneAuthLogin. Unlike most other tests, the session newAccount opens is
 * kept here.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.junit.Assert.assertEquals;
import static xyz.belterio.edu_live.Activities.LoginActivities.AuthScreens.*;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.User;

@RunWith(RobolectricTestRunner.class)
public class SplashActiviyTest {

    @Before
    public void setUp() {
        app();
    }

    @Test
    public void sessionWithProfileOpensMainWithUserAndRecordsDevice() {
        String email = newEmail();
        String uid = newAccount(email);
        saveProfile(uid, email, true);

        Robolectric.buildActivity(SplashActiviy.class).setup();
        // setup() starts the lookup, and idle() lets it complete and navigate.
        idle();

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, ((User) next.getSerializableExtra("user")).getUId());
        assertEquals(uid, Models.getUser_2().getUId());
        // "device-1" is the ANDROID_ID set by app(), stored under the user's uid.
        assertEquals("device-1", document("deviceIds", uid).get("deviceId"));
    }

    @Test
    public void noProfileOrNoSessionOpensSignIn() {
        // Signed in, but no profile saved.
        newAccount(newEmail());
        Robolectric.buildActivity(SplashActiviy.class).setup();
        idle();
        assertEquals(PhoneAuthLogin.class.getName(), nextStarted().getComponent().getClassName());

        // The first nextStarted() call consumed the earlier launch, so this checks only the second
        // one.
        FirebaseAuth.getInstance().signOut();
        Robolectric.buildActivity(SplashActiviy.class).setup();
        idle();
        assertEquals(PhoneAuthLogin.class.getName(), nextStarted().getComponent().getClassName());
    }
}
