/*
 * Drives ForgetPassActivity through its password-reset flow. request() types an address and taps
 * the button; a well-formed address opens a confirmation dialog, and press() taps one of that
 * dialog's buttons. Results are read from the FirebaseAuth log tag, the field error, snackbar text
 * and the next started activity.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.LoginActivities.AuthScreens.*;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.R;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {
    private ForgetPassActivity screen;

    @Before
    public void setUp() {
        app();
        // setup() runs create, start and resume, so the views exist before any click.
        screen = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
    }

    /** The snackbar shown times out, so the app-wide snackbar queue is free for the next test. */
    @After
    public void letSnackbarsTimeOut() {
        // Ten seconds of looper time covers the standard snackbar durations.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void confirmedResetSendsMailThenReturnsToSignIn() {
        String email = newEmail();
        newAccount(email);
        request(email);
        // The positive button confirms the reset; the check reads the first FirebaseAuth log line,
        // which must carry the address.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").get(0).msg.contains(email));

        // The neutral button of the same dialog leads back to SignInActivity.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void invalidOrUnknownEmailIsRefused() {
        // A malformed address is rejected with a field error before any dialog is created.
        request("not-an-email");
        assertEquals("Invaild Email Address", screen.<TextInputLayout>findViewById(R.id.forgetPassEmail).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // A well-formed address with no account still gets the dialog; confirming it shows the
        // connection-error text and navigates nowhere.
        request(newEmail());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(showsText(screen, R.string.connection_error));
        assertNull(nextStarted());
    }

    @Test
    public void addressOnASubdomainIsAskedToConfirm() {
        // An address with a three-label domain passes the format check: no field error, and the
        // dialog shows.
        request("sara@mail.example.com");
        assertNull(screen.<TextInputLayout>findViewById(R.id.forgetPassEmail).getError());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private void request(String email) {
        screen.<TextInputLayout>findViewById(R.id.forgetPassEmail).getEditText().setText(email);
        screen.findViewById(R.id.forgot_pass_btn).performClick();
        idle();
    }

    /**
     * Acts on whatever dialog is latest, so it must follow the request that opened it.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }
}
