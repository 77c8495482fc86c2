/*
 * Tests RegisterActivity, opened with the uid of a freshly created, signed-in account. setUp fills
 * the name and all three phone fields with valid values, so each test changes only what it checks.
 * register() taps the button and idles, so the Firestore write and navigation have run. Results
 * are read from field errors, snackbar text, the users document and the next started activity.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static xyz.belterio.edu_live.Activities.LoginActivities.AuthScreens.*;

import android.content.Intent;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.R;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private String email;
    private String uid;
    private RegisterActivity screen;

    @Before
    public void setUp() {
        app();
        email = newEmail();
        uid = newAccount(email);
        // The uid extra decides which users document is written.
        screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("uid", uid)).setup().get();
        fill(R.id.txtUsername, "Sara");
        fill(R.id.txtPhone, "01012345678");
        fill(R.id.txtParentPhone, "01112345678");
        fill(R.id.txtWhatsApp, "01212345678");
    }

    /** The snackbar shown times out, so the app-wide snackbar queue is free for the next test. */
    @After
    public void letSnackbarsTimeOut() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void validFormWritesProfileAndOpensMain() {
        // Spinner position 4 holds the grade string asserted below; position 0 is the prompt that
        // the second test expects to be refused.
        selectGrade(4);
        register();

        DocumentSnapshot profile = document("users", uid);
        // The local number 01012345678 is stored as +201012345678.
        assertEquals("+201012345678", profile.get("phoneNumber"));
        assertEquals("الصف الأول الثانوي", profile.get("grade"));
        assertEquals(email, profile.get("email"));
        // A profile saved from this form is not phone-verified.
        assertEquals(false, profile.get("phoneAuthenticated"));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("user"));
    }

    @Test
    public void invalidNumberOrPromptGradeSavesNothing() {
        // A 016 prefix is refused here as on the phone entry screen, and the incomplete-data
        // snackbar shows alongside the field error.
        fill(R.id.txtWhatsApp, "01612345678");
        selectGrade(4);
        register();
        assertEquals("Invaild Phone Number", layout(R.id.txtWhatsApp).getError().toString());
        assertTrue(showsText(screen, R.string.auth_data_entry_incomplete));

        fill(R.id.txtWhatsApp, "01212345678");
        // An empty phone field gets its own error text, distinct from the invalid-number one.
        fill(R.id.txtPhone, "");
        register();
        assertEquals("Field can not be empty", layout(R.id.txtPhone).getError().toString());

        fill(R.id.txtPhone, "01012345678");
        // With every field valid, the prompt grade alone blocks saving, and the phone error from
        // the previous attempt is cleared.
        selectGrade(0);
        register();
        assertNull(layout(R.id.txtPhone).getError());
        // The read still succeeds; exists() being false shows that none of the three attempts
        // wrote a profile.
        assertFalse(document("users", uid).exists());
        assertNull(nextStarted());
    }

    @Test
    public void signInLinkOpensTheEmailSignIn() {
        // The link opens SignInActivity and finishes the registration screen.
        screen.findViewById(R.id.txtLogin).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private void selectGrade(int position) {
        screen.<Spinner>findViewById(R.id.spinnerGrade).setSelection(position);
        // Lets the spinner deliver its selection callback before the button is tapped.
        idle();
    }

    private void register() {
        screen.findViewById(R.id.btnRegisterNext).performClick();
        idle();
    }

    private TextInputLayout layout(int id) {
        return screen.findViewById(id);
    }

    private void fill(int id, String text) {
        layout(id).getEditText().setText(text);
    }
}
