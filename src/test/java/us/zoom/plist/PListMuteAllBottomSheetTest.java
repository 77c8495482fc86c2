/*
 * Robolectric tests for the mute-all bottom sheet, driven through its static show and hideSheet
 * against a real activity's fragment manager. The sheet is found by its fragment tag. The tests
 * check that show adds at most one sheet and that the allow-unmute box toggles. Mute all and
 * hideSheet must both remove it once the main looper has run.
 */
package us.zoom.plist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.plist.fragment.PListMuteAllBottomSheet;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class PListMuteAllBottomSheetTest {

    /**
     * Has to match the tag show uses; every lookup in these tests depends on it.
     */
    private static final String TAG = "PListMuteAllBottomSheet";

    @Test
    public void showsOnceTogglesTheCheckboxAndClosesOnMuteAll() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        PListMuteAllBottomSheet.show(fm);
        PListMuteAllBottomSheet sheet = (PListMuteAllBottomSheet) fm.findFragmentByTag(TAG);
        assertNotNull(sheet);
        // A second show while the sheet is up adds no other sheet.
        PListMuteAllBottomSheet.show(fm);
        assertTrue(fm.findFragmentByTag(TAG) == sheet);

        View root = sheet.requireView();
        ZMCheckedTextView check = root.findViewById(R.id.chkAllowUnmute);
        // Attendees are not barred from unmuting, so the box starts checked.
        assertTrue(check.isChecked());
        root.findViewById(R.id.panelAllowUnmute).performClick();
        // Clicking the whole panel, not the checkbox itself, is expected to toggle the box.
        assertFalse(check.isChecked());

        root.findViewById(R.id.btnMuteAll).performClick();
        // The removal is only asserted after the main looper has run its pending work.
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentByTag(TAG));
    }

    @Test
    public void hideSheetRemovesTheShownSheet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        PListMuteAllBottomSheet.show(fm);
        PListMuteAllBottomSheet.hideSheet(fm);
        // As above, hideSheet's removal is checked only once the looper is idle.
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentByTag(TAG));
    }
}
