/*
 * Title bar for the default and virtual variants, with a back button, title text and a resize
 * button. createView inflates the layout, and attach binds the back button through the base before
 * setting up the resize button. Clicks go to a DefaultHelper scoped to the fragment. The resize
 * button shows only when the lobby user matches the logged-in user and the host activity is not a
 * SimpleActivity, and an UPDATE_RESIZE_UI action checks this again.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.videomeetings.R;
import us.zoom.zapp.internal.ZappAppManager;
import us.zoom.zapp.internal.app.base.BaseZappApp;
import us.zoom.zapp.internal.app.pt.PTZappApp;

public class DefaultTitleBar extends AbsOnZoomTitleBar{

    protected TextView titleView;
    protected View resizeButton;
    protected ImageButton backButton;

    private boolean isInSimpleActivity() {
        return fragment != null && fragment.getActivity() instanceof SimpleActivity;
    }
    /**
     * False whenever the current app is not a PTZappApp.
     */
    private boolean isLobbyUserSameAsLogin() {
        BaseZappApp app = ZappAppManager.getCurrentApp();
        return app instanceof PTZappApp && ((PTZappApp) app).getZappService().isLobbyUserIdSameAsLoginUserId();
    }

    @Override
    public void attach() {
        // Binds listeners first and then sets resize visibility, which also binds the resize
        // listener.
        super.attach();
        updateResizeVisibility();
    }


    @Override
    protected DefaultHelper getHelper(Fragment fragment) {
        return createOrGetHelper(fragment, DefaultHelper.class);
    }

    @Override
    public void refreshVisibility() {
        // Only moves accessibility focus to the back button when accessibility is enabled.
        if(backButton != null && fragment != null) {
            final FragmentActivity activity = fragment.getActivity();
            if(activity != null && ZmAccessibilityUtils.isAccessibilityEnabled(activity)) {
                ZmAccessibilityUtils.requestAccessibilityFocus(backButton);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null && fragment != null) {
            DefaultHelper helper = getHelper(fragment);
            int id = view.getId();
            if (id == R.id.ze_btn_back) {
                helper.onNavigationClick(fragment);
            } else if (id == R.id.ze_btn_resize) {
                helper.onResizeClick(fragment);
            }
        }
    }

    private void updateResizeVisibility() {
        if (resizeButton != null) {
            // Both conditions read live state, so the result can change between attach and a later
            // UPDATE_RESIZE_UI. With no fragment attached, isInSimpleActivity is false and only
            // the lobby check counts.
            boolean shouldVisible = isLobbyUserSameAsLogin() && !isInSimpleActivity();
            resizeButton.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
            // The listener is set even while the button is hidden, so it already works when the
            // button is shown again.
            resizeButton.setOnClickListener(this);
        }
    }

    @Override
    public View createView() {
        if (fragment == null) {
            return null;
        }

        Context context = fragment.getContext();
        View view = context == null ? null : LayoutInflater.from(context).inflate(R.layout.zm_zoom_event_title_layout, null);

        if (view != null) {
            backButton = view.findViewById(R.id.ze_btn_back);
            titleView = view.findViewById(R.id.ze_txt_title);
            resizeButton = view.findViewById(R.id.ze_btn_resize);
        }
        return view;
    }


    @Override
    void bindClickListeners() {
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
    }


    /**
     * dispatch action to the helper of the attached fragment to trigger the corresponding action
     * @param action action to perform
     */
    @Override
    void dispatchAction(Action action) {
        // Only the one-argument form is overridden, so UPDATE_RESIZE_UI takes effect when
        // dispatched without data. The two-argument form goes straight to the base handling.
        super.dispatchAction(action);
        switch (action) {
            case UPDATE_RESIZE_UI:
                updateResizeVisibility();
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing to TitleBarHelper, but as its own class it gets a separate view-model entry per
     * fragment.
     */
    public static class DefaultHelper extends TitleBarHelper {
    }
}
