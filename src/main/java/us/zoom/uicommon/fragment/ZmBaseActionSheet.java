/*
 * An action sheet shown as a dialog fragment under a tag; the static helpers decide whether a new
 * one may be shown and dismiss the one shown under a tag.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ZmBaseActionSheet extends DialogFragment {

    /**
     * False while a sheet is already shown under the tag (or there is no fragment manager), so the
     * same sheet is never stacked twice.
     */
    public static boolean shouldShow(FragmentManager fragmentManager, String tag, Bundle arguments) {
        return fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null;
    }

    /**
     * Dismisses the sheet shown under the tag; false when there is none.
     */
    public static boolean dismiss(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
            return true;
        }
        return false;
    }
}
