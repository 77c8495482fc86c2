/*
 * Exercises phone verification from SignUpPhoneNumber into OtpVerifyActivity, for both the sign-up
 * and sign-in values of the "arrival" extra. verify() opens the OTP screen, reads the code it sent
 * from the log, types that code or a different six digits, and taps verify. The tests then read
 * the Firestore users document and the next started activity. Sign-up intents carry the profile
 * fields; sign-in intents carry only the e-mail, password and phone.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static xyz.belterio.edu_live.Activities.LoginActivities.AuthScreens.*;

import android.content.Intent;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneOtpTest {

    @Before
    public void setUp() {
        app();
    }

    @Test
    public void signUpSendsCodeToFullNumberThenCreatesLinksAndSavesProfile() {
        String email = newEmail();
        Intent signUp = new Intent().putExtra("arrival", "SIGNUP_PHONE").putExtra("email", email)
                .putExtra("password", PASSWORD).putExtra("username", "Sara").putExtra("parentPhone", "01112345678")
                .putExtra("whatsApp", "01212345678").putExtra("selectedGrade", "الصف الأول الثانوي");
        SignUpPhoneNumber entry = Robolectric.buildActivity(SignUpPhoneNumber.class, signUp).setup().get();
        TextInputLayout phone = entry.findViewById(R.id.txtPhoneNumber);
        // A number starting 016 is refused with a field error.
        phone.getEditText().setText("01612345678");
        entry.findViewById(R.id.btnRegister).performClick();
        assertEquals("Invaild Phone Number", phone.getError().toString());
        // 01012345678 passes and is forwarded in full form: the leading 0 is dropped and +20
        // prefixed, giving +201012345678.
        phone.getEditText().setText("01012345678");
        entry.findViewById(R.id.btnRegister).performClick();
        Intent otp = nextStarted();
        assertEquals("+201012345678", otp.getStringExtra("userPhone"));
        assertEquals(email, otp.getStringExtra("email"));

        // The intent SignUpPhoneNumber produced is passed as is, so the OTP screen receives
        // exactly the extras it was sent.
        verify(otp, true);

        // The account exists only after verification, so the uid is read from the session after
        // verify().
        DocumentSnapshot profile = document("users", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(true, profile.get("phoneAuthenticated"));
        assertEquals("+201012345678", profile.get("phoneNumber"));
        assertEquals("01212345678", profile.get("whatsApp"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signInLinksPhoneOnFirstVisitThenOpensMain() {
        String email = newEmail();
        String uid = newAccount(email);
        saveProfile(uid, email, false);
        // app() drops the session, leaving the OTP screen only the e-mail and password from its
        // intent.
        app();

        String phone = newPhone();
        verify(signInIntent(email, phone), true);

        // The existing profile under the same uid is updated to verified, with the new number.
        assertEquals(true, document("users", uid).get("phoneAuthenticated"));
        assertEquals(phone, document("users", uid).get("phoneNumber"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeLinksNothingAndStaysOnScreen() {
        String email = newEmail();
        String uid = newAccount(email);
        saveProfile(uid, email, false);
        app();

        // With a wrong code the profile flag stays false, nothing starts, and the screen stays
        // open.
        OtpVerifyActivity screen = verify(signInIntent(email, newPhone()), false);

        assertEquals(false, document("users", uid).get("phoneAuthenticated"));
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signUpWithAWrongCodeEndsTheWaitAndTheRightCodeStillCreatesTheAccount() {
        // This intent already carries userPhone, so the number entry screen is skipped.
        Intent signUp = new Intent().putExtra("arrival", "SIGNUP_PHONE").putExtra("email", newEmail())
                .putExtra("password", PASSWORD).putExtra("userPhone", newPhone()).putExtra("username", "Sara");
        OtpVerifyActivity screen = verify(signUp, false);
        // The wait dialog is closed after the failure, and no account has been created yet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Retyping the sent code on the same screen succeeds, creating the account and its
        // verified profile.
        screen.<PinView>findViewById(R.id.otp_pin_view).setText(sentCode());
        screen.findViewById(R.id.verify_code_btn_otp).performClick();
        idle();
        assertEquals(true, document("users", FirebaseAuth.getInstance().getCurrentUser().getUid()).get("phoneAuthenticated"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Intent signInIntent(String email, String phone) {
        return new Intent().putExtra("arrival", "SIGNIN_PHONE").putExtra("email", email)
                .putExtra("password", PASSWORD).putExtra("userPhone", phone);
    }

    /** Opens the OTP screen, types the code it sent (or another one) and taps verify. */
    private static OtpVerifyActivity verify(Intent intent, boolean rightCode) {
        OtpVerifyActivity screen = Robolectric.buildActivity(OtpVerifyActivity.class, intent).setup().get();
        // Lets the screen's send run and log the code before it is read.
        idle();
        String code = sentCode();
        screen.<PinView>findViewById(R.id.otp_pin_view)
                .setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.verify_code_btn_otp).performClick();
        idle();
        return screen;
    }
}
