/*
 * Base of the SDK's bottom sheets: a subclass gives its content view, which shows below an optional
 * top bar (the drag handle). The static helpers find a sheet by its tag to decide whether a new one
 * may be shown and to dismiss it.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class ZMBaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    private View topbar;

    /** Dismisses the sheet shown under tag, if there is one. */
    public static void dismiss(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * A new sheet may be shown under tag when the manager can still take transactions and no sheet
     * is shown under that tag yet.
     */
    public static boolean shouldShow(@NonNull FragmentManager fragmentManager, @NonNull String tag,
                                     @Nullable Bundle args) {
        return !fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag(tag) == null;
    }

    @Nullable
    protected abstract View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int handleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                inflater.getContext().getResources().getDisplayMetrics());
        topbar = new View(inflater.getContext());
        topbar.setBackgroundColor(0xFFBDBDBD);
        root.addView(topbar, new LinearLayout.LayoutParams(handleHeight * 9, handleHeight));
        View content = onGetContentView(inflater, root);
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /** Shows or hides the top bar above the content. */
    public void setTopbar(boolean show) {
        if (topbar != null) {
            topbar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
