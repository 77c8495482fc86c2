/*
 * Handles the title bar's buttons for a fragment; it lives as long as the fragment's view models.
 * Each click is posted, by the name of its title-bar action, on the fragment's OnZoomViewModel
 * action channel for the page to perform. A fragment that is not added has no view models, so its
 * clicks are dropped.
 */
package us.zoom.zapp.onzoom.titlebar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.zapp.onzoom.OnZoomViewModel;

public class TitleBarHelper extends ViewModel {

    public TitleBarHelper() {
    }

    public void onNavigationClick(@NonNull Fragment fragment) {
        postAction(fragment, AbsOnZoomTitleBar.Action.UPDATE_CHEVRON);
    }

    public void onScanQrClick(@NonNull Fragment fragment) {
        postAction(fragment, AbsOnZoomTitleBar.Action.SCAN_QR);
    }

    public void onResizeClick(@NonNull Fragment fragment) {
        postAction(fragment, AbsOnZoomTitleBar.Action.RESIZE_EVENT);
    }

    private void postAction(@NonNull Fragment fragment, @NonNull AbsOnZoomTitleBar.Action action) {
        if (fragment.isAdded()) {
            new ViewModelProvider(fragment).get(OnZoomViewModel.class).setActionName(action.name());
        }
    }
}
