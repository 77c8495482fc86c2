/*
 * Tests SignInActivity against an e-mail account whose profile is phone-verified. setUp creates
 * both, signs out, and binds the layout's view binding to reach the fields. login() types into
 * both fields, taps the button and idles. Tests then read the next started activity, the latest
 * dialog, field errors and snackbar text.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.LoginActivities.AuthScreens.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.databinding.ActivitySignInBinding;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private String email;
    private String uid;
    private SignInActivity screen;
    private ActivitySignInBinding binding;

    @Before
    public void setUp() {
        app();
        email = newEmail();
        uid = newAccount(email);
        saveProfile(uid, email, true);
        // Signs out so the screen starts without a session.
        app();
        screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Binds to the root view already on screen rather than inflating a new one, so the
        // binding's fields are the views being shown.
        binding = ActivitySignInBinding.bind(screen.findViewById(R.id.sign_in_view));
    }

    /** The snackbar shown times out, so the app-wide snackbar queue is free for the next test. */
    @After
    public void letSnackbarsTimeOut() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void rightPasswordOpensMainWithUser() {
        login(email, PASSWORD);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, ((User) next.getSerializableExtra("user")).getUId());
        // The signed-in user is also kept in the static holder Models.getUser_2() reads.
        assertEquals(uid, Models.getUser_2().getUId());
    }

    @Test
    public void wrongPasswordShowsFailureDialog() {
        // A wrong password shows an alert titled with sign_in_failed; the title is found by the
        // AppCompat alert title id.
        login(email, "wrong-pass");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.sign_in_failed),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void emptyOrInvalidFieldsShowErrors() {
        // Errors are checked one field at a time, starting with an empty e-mail, which also shows
        // the incomplete-data snackbar.
        login("", PASSWORD);
        assertEquals("Field can not be empty", binding.txtEmail.getError().toString());
        assertTrue(showsText(screen, R.string.auth_data_entry_incomplete));
        // sara@example is refused as malformed.
        login("sara@example", PASSWORD);
        assertEquals("Invaild Email Address", binding.txtEmail.getError().toString());
        // A valid e-mail with an empty password moves the error to the password field.
        login(email, "");
        assertEquals("Field can not be empty", binding.txtPassword.getError().toString());
        assertNull(nextStarted());
    }

    @Test
    public void addressOnASubdomainTypedWithASpaceSignsIn() {
        // Turns student…@example.com into student…@mail.example.com. The trailing space typed at
        // login does not stop the sign-in.
        String mail = newEmail().replace("@example.com", "@mail.example.com");
        saveProfile(newAccount(mail), mail, true);
        app();
        login(mail + " ", PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void login(String mail, String password) {
        binding.txtEmail.getEditText().setText(mail);
        binding.txtPassword.getEditText().setText(password);
        binding.btnLogin.performClick();
        idle();
    }
}
