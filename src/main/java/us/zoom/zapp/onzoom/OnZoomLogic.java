/*
 * Holds the OnZoom page state that callers share: whether its fragment is shown, minimized or in
 * the background, whether it was removed, and the current listener, meeting info and document
 * task. showFragment, hideFragment and removeFragment move the state and ask the main service to
 * show, hide or remove ZmOnZoomFragment. Inside a SimpleActivity, showing is refused, and hiding
 * or removing finishes the activity instead. Callers read isHidden, isBackground and isForeground
 * to decide how to behave.
 */
package us.zoom.zapp.onzoom;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.bridge.ZmServiceBridge;
import us.zoom.business.interfaces.OnZoomListener;
import us.zoom.module.api.FragmentPageInfo;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.PageAction;
import us.zoom.module.data.model.ZmDataModels;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZmAlertDialog;
import us.zoom.videomeetings.R;

public final class OnZoomLogic {
    /**
     * Starts as FOREGROND, so a new instance counts as visible until setState or hideFragment
     * changes it.
     */
    private State state = State.FOREGROND;

    private boolean fragmentRemoved = false;

    @Nullable
    private OnZoomListener listener;

    @Nullable
    private ZmDataModels.MeetingInfo meetingInfo = null;

    @Nullable
    private OnZoomModel.DocumentTask documentState = null;

    public void setState(@NonNull State state) {
        // A minimized page stays minimized when told to go to the background, so only FOREGROND,
        // for example from showFragment, leaves MINIMIZE; from FOREGROND, BACKGROUND is accepted.
        if (state == State.BACKGROUND && this.state == State.MINIMIZE) {
            return;
        }
        this.state = state;

    }

    public boolean isHidden() {
        // Both MINIMIZE and BACKGROUND count as hidden.
        return state == State.MINIMIZE || state == State.BACKGROUND;
    }

    public boolean isBackground() {
        return state == State.BACKGROUND;
    }

    public boolean isForeground() {
        return state == State.FOREGROND;
    }

    public boolean showFragment() {
        Activity activity = ZMActivity.getFrontActivity();
        if (activity instanceof SimpleActivity) {
            return false;
        }

        // The state becomes FOREGROND before the service lookup, so it stays FOREGROND even when
        // the method returns false because the service is missing.
        setState(State.FOREGROND);

        IMainService mainService = ZmServiceBridge.getInstance().getService(IMainService.class);
        if (mainService != null) {
            FragmentPageInfo pageInfo = new FragmentPageInfo(PageAction.SHOW, ZmOnZoomFragment.class, ZmOnZoomFragment.class.getName());
            mainService.sinkNavigateFragmentPage(pageInfo);
            return true;
        } else {
            return false;
        }
    }

    public void hideFragment(@NonNull Fragment fragment) {
        Activity activity = fragment.getActivity();
        // Inside a SimpleActivity the activity is finished and the state is left unchanged.
        if (activity instanceof SimpleActivity) {
            activity.finish();
        } else {
            setState(State.MINIMIZE);
            IMainService mainService = ZmServiceBridge.getInstance().getService(IMainService.class);
            if (mainService != null) {
                FragmentPageInfo pageInfo = new FragmentPageInfo(PageAction.HIDE, ZmOnZoomFragment.class, ZmOnZoomFragment.class.getName());
                mainService.sinkNavigateFragmentPage(pageInfo);
            }
        }
    }

    public void removeFragment(@NonNull Fragment fragment) {
        // Set before the activity check, so the flag is true on both paths; it stays true until
        // setFragmentRemoved clears it.
        fragmentRemoved = true;

        Activity activity = fragment.getActivity();
        if (activity instanceof SimpleActivity) {
            activity.finish();
        } else {
            IMainService mainService = ZmServiceBridge.getInstance().getService(IMainService.class);
            if (mainService != null) {
                FragmentPageInfo pageInfo = new FragmentPageInfo(PageAction.REMOVE, ZmOnZoomFragment.class, ZmOnZoomFragment.class.getName());
                mainService.sinkNavigateFragmentPage(pageInfo);
            }
        }
    }

    /**
     * Cancel and dismissing the dialog do nothing; only the positive button calls
     * listener.onConfirm, once per tap.
     */
    public void showLobbyConfirmDialog(Activity activity, ConfirmListener listener) {
        new ZmAlertDialog.Builder(activity).setTitle(R.string.zm_open_diff_lobby_confirm_dialog_title_432121)
                .setMessage(R.string.zm_open_diff_lobby_confirm_dialog_content_432121)
                .setNegativeButton(R.string.zm_btn_cancel, (dialogInterface, i) -> {
                    //noop
                })
                .setPositiveButton(R.string.zm_open_diff_lobby_confirm_btn_text_432121, (dialogInterface, i) -> {
                    listener.onConfirm();
                })
                .setCancelable(true)
                .create().show();
    }

    @Nullable
    public ZmDataModels.MeetingInfo getMeetingInfo() {
        return meetingInfo;
    }

    @Nullable
    public OnZoomListener getListener() {
        return listener;
    }

    public boolean isFragmentRemoved() {
        return fragmentRemoved;
    }

    public void setListener(@Nullable OnZoomListener listener) {
        this.listener = listener;
    }

    public void setMeetingInfo(@Nullable ZmDataModels.MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public void setDocumentState(@Nullable OnZoomModel.DocumentTask documentState) {
        this.documentState = documentState;
    }

    public void setFragmentRemoved(boolean fragmentRemoved) {
        this.fragmentRemoved = fragmentRemoved;
    }

    /**
     * Clears only the listener and meeting info; the state, the removed flag and the document task
     * keep their values.
     */
    public void reset() {
        this.listener = null;
        this.meetingInfo = null;
    }

    @Nullable
    public OnZoomModel.DocumentTask getDocumentState() {
        return this.documentState;
    }

    public enum State {
        MINIMIZE,
        BACKGROUND,
        FOREGROND
    }

    public interface  ConfirmListener {
        void onConfirm();
    }
}
