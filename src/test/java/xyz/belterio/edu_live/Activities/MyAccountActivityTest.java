/*
 * Tests the profile-edit screen against a user record kept in the app's store. open places the
 * user in Models through MainScreens.storedUser and then builds the activity through its full
 * lifecycle, so the fields are filled during creation. stored reads the record back through
 * UserManager and settles the pending work before returning. The tests check the filled fields and
 * the Arabic locale, then the refusal of an empty field or a short phone number, which writes
 * nothing. Last, they check that a valid save changes the stored record, reloads the user in
 * Models and closes the screen.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.MainScreens;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.Result;
import xyz.belterio.edu_live.Utility.UserManager;

/** Profile edit, opened from the drawer with the signed-in user in Models. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /**
     * Each test passes its own uid, so the record that stored reads back was written for that test
     * only.
     */
    private MyAccountActivity open(String uid) {
        // The user has to be in Models before setup() runs onCreate, because the fields are filled
        // from it there.
        Models.setUser(MainScreens.storedUser(uid, MainScreens.GRADE_1));
        return Robolectric.buildActivity(MyAccountActivity.class).setup().get();
    }

    private static EditText field(MyAccountActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static User stored(String uid) {
        // The one-element array lets the callback lambda hand its value out, since a lambda cannot
        // assign a local variable.
        User[] user = new User[1];
        UserManager.INSTANCE.getUser(uid, result -> {
            // The cast assumes the lookup succeeds; any other Result subtype would throw
            // ClassCastException and fail the test.
            user[0] = ((Result.Success<User>) result).getValue();
            return null;
        });
        // Without settling, the callback may not have run yet and user[0] would still be null.
        MainScreens.settle();
        return user[0];
    }

    @Test
    public void theFieldsAreFilledFromTheUserUnderTheArabicLocale() {
        MyAccountActivity activity = open("user-account");
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Sara", field(activity, R.id.txt_username_et_account_pg).getText().toString());
        assertEquals("sara@example.org", field(activity, R.id.txt_email_et_account_pg).getText().toString());
        assertEquals("+201011111111", field(activity, R.id.txt_phone_et_account_pg).getText().toString());
        assertEquals("01033333333", field(activity, R.id.txt_parent_phone_et_account_pg).getText().toString());
        assertEquals("01022222222", field(activity, R.id.txt_whatsapp_number_et_account_pg).getText().toString());
        assertEquals(MainScreens.GRADE_1, ((Spinner) activity.findViewById(R.id.spinnerGradeAcc)).getSelectedItem());
        // The username field stays disabled until its edit button is pressed, which the next test
        // relies on.
        assertFalse(field(activity, R.id.txt_username_et_account_pg).isEnabled());
    }

    @Test
    public void anEmptyFieldOrAWrongPhoneLengthIsRefused() {
        MyAccountActivity activity = open("user-refused");
        activity.findViewById(R.id.edit_username_btn_account_pg).performClick();
        // Saving right after the username edit is enabled is refused with the empty-fields toast
        // before the phone numbers are checked.
        activity.findViewById(R.id.save_data_btn_account_pg).performClick();
        assertEquals("Fields are Empty", ShadowToast.getTextOfLatestToast());

        field(activity, R.id.txt_username_et_account_pg).setText("Mona");
        activity.findViewById(R.id.edit_parent_phone_btn_account_pg).performClick();
        // "0103333" has seven digits against the eleven of the stored "01033333333", so this time
        // the length check refuses the save.
        field(activity, R.id.txt_parent_phone_et_account_pg).setText("0103333");
        activity.findViewById(R.id.save_data_btn_account_pg).performClick();
        MainScreens.settle();
        assertEquals("Phone Numbers are not valid", ShadowToast.getTextOfLatestToast());
        // The refused save writes nothing: the store still holds "Sara" even though the field
        // reads "Mona", and the screen stays open.
        assertEquals("Sara", stored("user-refused").getUsername());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aValidEditUpdatesTheUserReloadsItAndCloses() {
        MyAccountActivity activity = open("user-edited");
        activity.findViewById(R.id.edit_username_btn_account_pg).performClick();
        field(activity, R.id.txt_username_et_account_pg).setText("Mona");
        activity.findViewById(R.id.save_data_btn_account_pg).performClick();
        MainScreens.settle();

        assertEquals("Mona", stored("user-edited").getUsername());
        // getUser_2 reads the reloaded user in Models, so this shows that the save both wrote the
        // record and refreshed the in-memory copy.
        assertEquals("Mona", Models.getUser_2().getUsername());
        assertTrue(activity.isFinishing());
        assertEquals("Data updated Successfully", ShadowToast.getTextOfLatestToast());
    }
}
