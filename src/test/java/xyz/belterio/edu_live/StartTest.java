package xyz.belterio.edu_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.belterio.edu_live.Activities.LoginActivities.PhoneAuthLogin;

/** The start: the launcher's intent opens the splash screen, which sends a visitor with no session to sign in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentShowsTheSignInScreen() throws Exception {
        Activity shown = AppLauncher.launchApp();
        assertTrue(shown.getClass().getName(), shown instanceof PhoneAuthLogin);
        assertEquals(shown.getString(R.string.auth_login), ((Button) shown.findViewById(R.id.phoneAuthButton)).getText().toString());
    }
}
