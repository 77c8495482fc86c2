/* The title bar in place before the page's type is known: it shows no view and has no buttons. */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.fragment.app.Fragment;

public class InitialTitleBar extends AbsOnZoomTitleBar {

    @Override
    @SuppressWarnings("unchecked")
    TitleBarHelper getHelper(Fragment fragment) {
        return createOrGetHelper(fragment, TitleBarHelper.class);
    }

    @Override
    void refreshVisibility() {
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    void bindClickListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
