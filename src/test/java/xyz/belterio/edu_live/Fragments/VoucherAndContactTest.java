/*
 * Drives the vouchers tab and the contact tab of MainActivity under Robolectric, each test
 * starting from a freshly stored user through MainScreens.storedUser and startMain. Voucher tests
 * type a code, press a button and call MainScreens.settle so the queued data work and its
 * callbacks run on the main looper before views, toasts or dialogs are checked. Activation results
 * are then read back through VoucherManager and UserPaymentManager, which see the same data as the
 * screen. The contact test checks the intents started by the link buttons and what the copy
 * buttons put on the clipboard.
 */
package xyz.belterio.edu_live.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.MainScreens;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import xyz.belterio.edu_live.NewModels.UserPayment;
import xyz.belterio.edu_live.NewModels.Voucher;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.UserPaymentManager;
import xyz.belterio.edu_live.Utility.VoucherManager;

/** The vouchers tab (FaqFragment) and the contact tab. */
@RunWith(RobolectricTestRunner.class)
public class VoucherAndContactTest {

    /**
     * Selects the bottom navigation item R.id.faqFragment, which shows a FaqFragment, and returns
     * its root view for the other helpers to search.
     */
    private static View vouchers(MainActivity activity) {
        return MainScreens.showTab(activity, R.id.faqFragment, FaqFragment.class).getView();
    }

    /**
     * Enters the code and presses the lookup button; the answer comes back through posted work, so
     * without settle the views would still show the state before the lookup.
     */
    private static void check(View tab, String code) {
        ((EditText) tab.findViewById(R.id.voucher_entryET)).setText(code);
        tab.findViewById(R.id.voucher_activation_btn).performClick();
        MainScreens.settle();
    }

    /**
     * EditText is a TextView, so this also reads the entry field, as the last assertion of the
     * first test does.
     */
    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnusedVoucherShowsItsSubcourseAndActivationResetsTheForm() throws Exception {
        View tab = vouchers(MainScreens.startMain(MainScreens.storedUser("user-voucher", MainScreens.GRADE_1)));
        // The info panel stays hidden until a code has been looked up.
        assertEquals(View.GONE, tab.findViewById(R.id.voucher_info_layout).getVisibility());
        // The surrounding spaces show that the entered code is trimmed before lookup; the unused
        // voucher EDU-1111-2222 then fills the info panel with its subcourse title, description
        // and teacher, and hides the code-entry layout.
        check(tab, " EDU-1111-2222 ");
        assertEquals("الجبر", text(tab, R.id.vf_course_title_tv));
        assertEquals("المعادلات والمتباينات", text(tab, R.id.vf_course_desc_tv));
        assertEquals("أحمد سالم", text(tab, R.id.vf_teachername_tv));
        assertEquals(View.GONE, tab.findViewById(R.id.vf_code_layout).getVisibility());

        // Confirming activates the voucher and opens a status dialog; settle lets the write finish
        // before the dialog's text is read.
        tab.findViewById(R.id.vf_confirm_activation_btn).performClick();
        MainScreens.settle();
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The voucher was activated", ((TextView) result.findViewById(R.id.status_text)).getText().toString());
        // Callback results go into a one-element array because a lambda can only assign through an
        // effectively final holder.
        Voucher[] stored = new Voucher[1];
        VoucherManager.getVoucher("EDU-1111-2222", (voucher, error) -> stored[0] = voucher);
        MainScreens.settle();
        assertTrue(stored[0].getActivated());
        assertEquals("user-voucher", stored[0].getUserId());
        List<UserPayment>[] payments = new List[1];
        UserPaymentManager.getUserPayments("user-voucher", (list, error) -> payments[0] = list);
        MainScreens.settle();
        // Activation records a payment for the current month, one-based: Calendar.MONTH counts
        // from zero, so in March get returns 2 and the expected string is "3".
        assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.MONTH) + 1), payments[0].get(0).getPaymentMonth());

        // Advancing the looper two seconds runs the delayed step that closes the dialog and resets
        // the form: the entry layout returns, the info panel hides and the field is emptied.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(result.isShowing());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.vf_code_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.voucher_info_layout).getVisibility());
        assertEquals("", text(tab, R.id.voucher_entryET));
    }

    @Test
    public void aUsedOrUnknownVoucherShowsItsMessage() throws Exception {
        // EDU-3333-4444 is an already activated voucher and EDU-0000-0000 matches none; each only
        // raises its toast, and the info panel stays hidden.
        View tab = vouchers(MainScreens.startMain(MainScreens.storedUser("user-used", MainScreens.GRADE_1)));
        check(tab, "EDU-3333-4444");
        assertEquals("This voucher has already been used", ShadowToast.getTextOfLatestToast());
        check(tab, "EDU-0000-0000");
        assertEquals("Error occured, refer to customer service!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.findViewById(R.id.voucher_info_layout).getVisibility());
    }

    /** Another tab replaces the vouchers tab at once, before the pending answer comes. */
    private static void leave(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.homeFragment);
        // Running pending transactions at once removes the vouchers fragment before settle
        // delivers the lookup's answer, the order the next test depends on.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void answersThatComeAfterTheTabIsLeftAreDropped() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-left", MainScreens.GRADE_1));
        View tab = vouchers(activity);
        ((EditText) tab.findViewById(R.id.voucher_entryET)).setText("EDU-0000-0000");
        tab.findViewById(R.id.voucher_activation_btn).performClick();
        leave(activity);
        MainScreens.settle();
        // No toast appears, so the answer for the unknown code is dropped once its fragment is
        // gone.
        assertNull(ShadowToast.getLatestToast());

        // A new vouchers fragment is shown, since the earlier one was replaced.
        tab = vouchers(activity);
        check(tab, "EDU-1111-2222");
        tab.findViewById(R.id.vf_confirm_activation_btn).performClick();
        // Leaving right after confirming does not stop the write itself: the voucher still ends up
        // stored with this user's id.
        leave(activity);
        MainScreens.settle();
        Voucher[] stored = new Voucher[1];
        VoucherManager.getVoucher("EDU-1111-2222", (voucher, error) -> stored[0] = voucher);
        MainScreens.settle();
        assertEquals("user-left", stored[0].getUserId());
    }

    @Test
    public void theLinksOpenABrowserAndPhoneAndEmailAreCopied() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-contact", MainScreens.GRADE_1));
        // The contact tab is reached the same way, through its bottom navigation item.
        View tab = MainScreens.showTab(activity, R.id.contactUsFragment, ContactUsFragment.class).getView();
        tab.findViewById(R.id.facebook_btn_contact_pg).performClick();
        // nextStarted takes the next intent from the activity's queue of started intents, so each
        // link is checked right after its own click.
        Intent facebook = MainScreens.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/example.page", facebook.getDataString());
        tab.findViewById(R.id.youtube_btn_contact_pg).performClick();
        // Only the channel URL prefix is checked for the second link.
        assertTrue(MainScreens.nextStarted(activity).getDataString().startsWith("https://www.youtube.com/channel/"));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        tab.findViewById(R.id.phone_number_copy_contact_pg).performClick();
        // The phone button must copy exactly what the phone TextView shows, so the two are
        // compared rather than a fixed number.
        assertEquals(text(tab, R.id.phone_number_tv_contact_pg), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Phone number copied to Clipboard", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.email_copy_contact_pg).performClick();
        assertEquals("contact@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Email copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }
}
