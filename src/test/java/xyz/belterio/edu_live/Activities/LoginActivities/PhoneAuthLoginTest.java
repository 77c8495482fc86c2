/*
 * Tests how PhoneAuthLogin routes the result of the sign-in screen it launches for a result when
 * its button is tapped; setUp captures that launch intent. Each test starts KickoffActivity with
 * the captured intent and drives fields and buttons found by type and position. relay() then
 * passes KickoffActivity's result back to PhoneAuthLogin. Routing is checked through the next
 * started activity, dialogs, toasts and whether the screen is finishing.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.belterio.edu_live.Activities.LoginActivities.AuthScreens.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthLoginTest {
    private PhoneAuthLogin screen;
    private Intent signInIntent;

    @Before
    public void setUp() {
        app();
        screen = Robolectric.buildActivity(PhoneAuthLogin.class).setup().get();
        screen.findViewById(R.id.phoneAuthButton).performClick();
        // Reading the pending launch removes it, so a test that taps the button again must read
        // the new launch.
        signInIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void emailSignInWithProfileOpensMain() {
        String email = newEmail();
        String uid = newAccount(email);
        // The profile exists but is not phone-verified; app() then signs out, so the sign-in
        // screen starts with no session.
        saveProfile(uid, email, false);
        app();

        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get();
        // Views are picked by their order in the tree: field 0 takes the e-mail, field 1 the
        // password, and button 0 submits them.
        List<EditText> fields = views(kickoff, EditText.class);
        fields.get(0).setText(email);
        fields.get(1).setText(PASSWORD);
        views(kickoff, Button.class).get(0).performClick();
        idle();
        relay(kickoff);

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The user extra comes back deserialized from the intent, so its uid is compared rather
        // than its identity.
        assertEquals(uid, ((User) next.getSerializableExtra("user")).getUId());
    }

    @Test
    public void newPhoneAccountWithoutProfileOpensRegisterWithUid() {
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get();
        List<EditText> fields = views(kickoff, EditText.class);
        List<Button> buttons = views(kickoff, Button.class);
        // In this tree, field 2 takes the phone number and button 1 sends the code; field 3 and
        // button 2 then take and submit the code.
        fields.get(2).setText(newPhone());
        buttons.get(1).performClick();
        idle();
        // sentCode() runs after idle(), so the send has already been logged.
        fields.get(3).setText(sentCode());
        buttons.get(2).performClick();
        idle();
        relay(kickoff);

        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // With no stored profile, routing goes to RegisterActivity, carrying the uid of the new
        // session.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), next.getStringExtra("uid"));
    }

    @Test
    public void backingOutFinishes() {
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get();
        // Cancelling the sign-in screen makes PhoneAuthLogin finish itself.
        kickoff.onBackPressed();
        relay(kickoff);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noNetworkShowsDialogAndUnknownErrorShowsItsCode() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the sign-in screen ends at once; relay passes that result on, and
        // PhoneAuthLogin shows the try-again dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        relay(Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get());
        assertEquals(screen.getString(R.string.try_again_later_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Tapping again queues a fresh launch, whose result is faked as UNKNOWN_ERROR. The numeric
        // code is shown as a toast and the screen stays open.
        screen.findViewById(R.id.phoneAuthButton).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                IdpResponse.getErrorIntent(new FirebaseUiException(ErrorCodes.UNKNOWN_ERROR)));
        idle();
        assertEquals(String.valueOf(ErrorCodes.UNKNOWN_ERROR), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** Hands the finished sign-in screen's result back to PhoneAuthLogin, as the system does. */
    private void relay(Activity kickoff) {
        // The sign-in screen must have finished, so a result code and intent exist to pass on.
        assertTrue(kickoff.isFinishing());
        // The original launch intent is passed so receiveResult can match the reply to the request
        // that started it.
        shadowOf(screen).receiveResult(signInIntent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        idle();
    }

    /**
     * Collects matches depth-first, parents before children, which fixes the indexes the tests
     * use.
     */
    private static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            // A matching view is still descended into when it is a ViewGroup.
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
