/*
 * Starts MainActivity through MainScreens with a stored user. The tests check the Arabic
 * right-to-left configuration, bottom-navigation tab swaps, and the storage permission flow with
 * request code 100. Permission answers arrive two ways: a direct onRequestPermissionsResult call,
 * and answer(), which replays the system's result intent through the activity's result path. In
 * these tests startMain gets false where a permission request follows and true where none is made.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import xyz.belterio.edu_live.Fragments.ContactUsFragment;
import xyz.belterio.edu_live.Fragments.Dashboard;
import xyz.belterio.edu_live.Fragments.FaqFragment;
import xyz.belterio.edu_live.Fragments.HomeFragment;
import xyz.belterio.edu_live.Fragments.ShoppingCartFragment;
import xyz.belterio.edu_live.MainScreens;
import xyz.belterio.edu_live.R;

/** The app shell: tabs, the storage permission request and the Arabic locale. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The result extras pair each of these names with the entry of the same index in DENIED.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    @Test
    public void bottomNavigationSwapsTheTabsUnderTheArabicLocale() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-shell", MainScreens.GRADE_1));

        // The locale and layout direction are read from the started activity itself.
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.homeFragment, bottomNav.getSelectedItemId());
        // Tab content lives in the child fragment manager of the navigation host in
        // bottom_fragment, whose primary navigation fragment is the visible tab.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.bottom_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);

        MainScreens.showTab(activity, R.id.dashboard2, Dashboard.class);
        MainScreens.showTab(activity, R.id.shoppingCartFragment, ShoppingCartFragment.class);
        MainScreens.showTab(activity, R.id.contactUsFragment, ContactUsFragment.class);
        MainScreens.showTab(activity, R.id.faqFragment, FaqFragment.class);
        // Returning to home last checks that it is reselected and resumed after visiting the other
        // tabs.
        HomeFragment home = MainScreens.showTab(activity, R.id.homeFragment, HomeFragment.class);
        assertEquals(R.id.homeFragment, bottomNav.getSelectedItemId());
        assertTrue(home.isResumed());
    }

    /** The system's answer to the pending permission request. */
    private static void answer(MainActivity activity, int[] results) {
        // Reads the request recorded as a started intent, so the reply can be matched to it.
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The extras use the names the AndroidX multiple-permissions result contract parses.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void deniedStoragePermissionShowsTheRationaleWhoseOkAsksAgain() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-perm", MainScreens.GRADE_1), false);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, first.requestCode);
        assertEquals(2, first.requestedPermissions.length);

        // Denied for good ("don't ask again"): no rationale.
        activity.onRequestPermissionsResult(100, STORAGE, DENIED);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // With rationale enabled for the first permission, the same denial, delivered through the
        // result path, now shows the rationale dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        answer(activity, DENIED);
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        ((AlertDialog) rationale).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending work so the repeated request is recorded.
        MainScreens.settle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object with the same code 100 shows that the OK button asked again.
        assertNotSame(first, again);
        assertEquals(100, again.requestCode);
    }

    @Test
    public void grantedPermissionsAreNotRequestedAndAnUnknownRequestCodeThrows() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-granted", MainScreens.GRADE_1), true);
        // With the permissions already granted, no request is made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        try {
            // Code 7 makes the activity throw IllegalStateException with this message; if the call
            // returns instead, the AssertionError fails the test.
            activity.onRequestPermissionsResult(7, STORAGE, DENIED);
            throw new AssertionError("no exception");
        } catch (IllegalStateException expected) {
            assertEquals("Unexpected value: 7", expected.getMessage());
        }
    }
}
