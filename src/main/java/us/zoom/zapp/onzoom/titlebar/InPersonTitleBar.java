/*
 * Title bar for the in-person variant, with chevron, QR code, title, subtitle, info, aic-plus and
 * refresh widgets inflated by createView. attach sets chevron and QR visibility from IMainService
 * and then binds listeners. Clicks go through handleClick to an InPersonHelper scoped to the
 * attached fragment. Dispatched actions first run the base helper routing and then update the
 * title or subtitle text.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.bridge.ZmServiceBridge;
import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.bridge.aic.AicUIContext;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.videomeetings.R;
import us.zoom.zapp.internal.ZappAppManager;
import us.zoom.zapp.internal.app.base.BaseZappApp;
import us.zoom.zapp.internal.app.pt.PTZappApp;
import us.zoom.zapp.onzoom.OnZoomViewModel;

public class InPersonTitleBar extends AbsOnZoomTitleBar {

    private View chevronButton;
    protected View qrCodeButton;
    private TextView titleText;
    private TextView subtitleText;
    protected View infoButton;
    protected View aicPlusButton;
    protected ImageView refreshButton;

    @Override
    public void attach() {
        // A missing IMainService hides both buttons, because each condition requires it to be
        // non-null.
        IMainService mainService = ZmServiceBridge.getInstance().getService(IMainService.class);
        if (qrCodeButton != null) {
            qrCodeButton.setVisibility((mainService != null && mainService.isUserLogin()) ? View.VISIBLE : View.GONE);
        }
        if (chevronButton != null) {
            // The chevron shows only when the service reports a launch from settings for this key.
            chevronButton.setVisibility((mainService != null && mainService.queryIsLaunchFromSettingsByKey("Evetns")) ? View.VISIBLE : View.GONE);
        }
        // Visibility has to be set before super.attach binds listeners, because bindClickListeners
        // skips the QR and info buttons unless they are visible at that moment.
        super.attach();
    }

    @Override
    protected InPersonHelper getHelper(Fragment fragment) {
        return createOrGetHelper(fragment, InPersonHelper.class);
    }

    @Override
    void refreshVisibility() {
        // Only moves accessibility focus to the chevron when accessibility is enabled, and changes
        // no visibility.
        if(chevronButton != null && fragment != null) {
            final FragmentActivity activity = fragment.getActivity();
            if(activity != null && ZmAccessibilityUtils.isAccessibilityEnabled(activity)) {
                ZmAccessibilityUtils.requestAccessibilityFocus(chevronButton);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // After detach the fragment is null, and getHelper and handleClick both need it.
        if (view != null && fragment != null) {
            handleClick(fragment, getHelper(fragment), view.getId());
        }
    }

    @Override
    public View createView() {
        if (fragment == null) {
            return null;
        }

        Context context = fragment.getContext();
        // A fragment without a context gets no view, and the widget fields keep whatever an
        // earlier inflation left in them.
        View view = context == null ? null : LayoutInflater.from(context).inflate(R.layout.zm_zoom_event_inperson_title_layout, null);

        if (view != null) {
            chevronButton = view.findViewById(R.id.ze_btn_chevron);
            qrCodeButton = view.findViewById(R.id.ze_btn_qrcode);
            titleText = view.findViewById(R.id.ze_txt_title);
            subtitleText = view.findViewById(R.id.ze_txt_subtitle);
            infoButton = view.findViewById(R.id.ze_btn_info);
            aicPlusButton = view.findViewById(R.id.ze_btn_aic_plus);
            refreshButton = view.findViewById(R.id.ze_btn_refresh);
        }
        return view;
    }

    @Override
    void bindClickListeners() {
        if (chevronButton != null) {
            chevronButton.setOnClickListener(this);
        }
        // A hidden QR or info button gets no listener, and showing it later does not bind one
        // unless attach runs again.
        if (qrCodeButton != null && qrCodeButton.getVisibility() == View.VISIBLE) {
            qrCodeButton.setOnClickListener(this);
        }
        if (infoButton != null && infoButton.getVisibility() == View.VISIBLE) {
            infoButton.setOnClickListener(this);
        }
        if (aicPlusButton != null) {
            aicPlusButton.setOnClickListener(this);
        }
        if(refreshButton != null) {
            refreshButton.setOnClickListener(this);
        }
    }

    private void setTitle(String title) {
        if (titleText != null) {
            // The only caller passes non-null strings, so String.valueOf never turns null into
            // text here.
            titleText.setText(String.valueOf(title));
        }
    }

    /**
     * dispatch action to the helper of the attached fragment to trigger the corresponding action
     *
     * @param <T>    the data type to be passed to the action
     * @param action the action to perform
     * @param data   the data passed through to the corresponding action
     */
    @Override
    <T> void dispatchAction(Action action, T data) {
        // The base call runs first, so UPDATE_CHEVRON and SCAN_QR reach the helper before any text
        // changes.
        super.dispatchAction(action, data);
        switch (action) {
            case MODIFY_TITLE:
                // Data that is not a string, including null, leaves the title unchanged.
                if (data instanceof String) {
                    setTitle((String) data);
                }
                break;
            case MODIFY_SUBTITLE:
                // Unlike the title, data that is not a string clears the subtitle by hiding it.
                if (data instanceof String) {
                    setSubtitle((String) data);
                } else {
                    setSubtitle(null);
                }
                break;
            default:
                break;
        }
    }

    private void setSubtitle(String subtitle) {
        if (subtitleText == null) {
            return;
        }
        // Empty or null text hides the view instead of showing a blank line. For example, "" sets
        // GONE, while "Room A" shows the view with that text.
        if (!ZmStringUtils.isEmptyOrNull(subtitle)) {
            if (subtitleText.getVisibility() != View.VISIBLE) {
                subtitleText.setVisibility(View.VISIBLE);
            }
            subtitleText.setText(subtitle);
        } else {
            if (subtitleText.getVisibility() == View.VISIBLE) {
                subtitleText.setVisibility(View.GONE);
            }
        }
    }

    private void handleClick(Fragment fragment, InPersonHelper helper, int viewId) {
        if (viewId == R.id.ze_btn_chevron) {
            helper.onNavigationClick(fragment);
        } else if (viewId == R.id.ze_btn_qrcode) {
            helper.onScanQrClick(fragment);
        } else if (viewId == R.id.ze_btn_info){
            helper.onInfoClick();
        } else if(viewId == R.id.ze_btn_refresh){
            helper.refresh(fragment);
        } else if (viewId == R.id.ze_btn_aic_plus) {
            if (this.fragment != null) {
                IChatAicService zoomAicPlusService = ZmServiceBridge.getInstance().getService(IChatAicService.class);
                if (zoomAicPlusService != null) {
                    // The context is registered only if the service exists, but the launch below
                    // runs either way.
                    zoomAicPlusService.registerAicUIContext(new AicUIContext() {
                        @Override
                        public String getContextName() {
                            return "events";
                        }
                    });
                }
                us.zoom.aicplus.pt.mgr.AicPlusManager.getInstance().launch(this.fragment.getActivity());
            }
        }
    }

    /**
     * Kept per fragment by createOrGetHelper, and adds info and refresh to the navigation and QR
     * handlers inherited from TitleBarHelper.
     */
    public static class InPersonHelper extends TitleBarHelper {
        public void onInfoClick(){
            // Does nothing unless the current app is a PTZappApp, and sends the hybrid info event
            // with an empty string.
            BaseZappApp app = ZappAppManager.getCurrentApp();
            if(app instanceof PTZappApp){
                ((PTZappApp) app).getZappService().onHybridInfoEvent("");
            }
        }

        public void refresh(Fragment fragment) {
            // Posts a new Object on every call, so each refresh sets a value distinct from the
            // last one. The view model is scoped to the fragment passed in.
            new ViewModelProvider(fragment)
                    .get(OnZoomViewModel.class)
                    .setDialogData(new Object());
        }
    }
}
