/*
 * Shows a bottom sheet that asks the host to confirm muting everyone, with a checkbox row that
 * decides whether attendees may unmute themselves afterwards. The static show and hideSheet
 * helpers both address the sheet by TAG, and show only creates a new sheet when shouldShow allows
 * it for that tag. onViewCreated caches the views and seeds the checkbox from the conference
 * status. onClick then sends the mute command, follows it with one of two conference commands
 * chosen by the checkbox, and closes the sheet.
 */
package us.zoom.plist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.telemetry.jni.TelemetryHelper;
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class PListMuteAllBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    private static final String TAG = "PListMuteAllBottomSheet";

    @Nullable
    private Button muteAllButton;

    @Nullable
    private Button cancelButton;

    @Nullable
    private View allowUnmutePanel;

    @Nullable
    private ZMCheckedTextView allowUnmuteCheck;

    /**
     * Removes the sheet registered under TAG, which works because show attaches it under that same
     * tag.
     */
    public static void hideSheet(@NonNull FragmentManager fragmentManager) {
        dismiss(fragmentManager, TAG);
    }

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            // showNow commits synchronously, so the sheet is registered under TAG by the time show
            // returns and a following hideSheet can find it.
            new PListMuteAllBottomSheet().showNow(fragmentManager, TAG);
        }
    }

    @Nullable
    @Override
    protected View onGetContentView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        return layoutInflater.inflate(R.layout.zm_mute_all_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        muteAllButton = view.findViewById(R.id.btnMuteAll);
        cancelButton = view.findViewById(R.id.btnCancel);
        allowUnmutePanel = view.findViewById(R.id.panelAllowUnmute);
        allowUnmuteCheck = view.findViewById(R.id.chkAllowUnmute);
        // The box starts checked when attendees are not barred from unmuting themselves, so
        // confirming without touching it keeps the current setting.
        allowUnmuteCheck.setChecked(!ConfInstManager.getInstance().getConfStatus().disabledAttendeeUnmuteSelf());
        setTopbar(false);
        if (muteAllButton != null) {
            muteAllButton.setOnClickListener(this);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (allowUnmutePanel != null) {
            allowUnmutePanel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields cached in onViewCreated, and all of
        // those fields are null before that runs.
        if (v == muteAllButton) {
            TelemetryHelper.getInstance().trackEvent(199, 73, 120, 258, 2);
            // The mute command is sent first, then the checkbox-dependent command, then the sheet
            // closes; the checkbox state is read only at this point.
            ConfInstManager.getInstance().getConfInst().handleUserCmd(58, 0L);
            // Allow or forbid attendees to unmute themselves, depending on the checkbox
            if (allowUnmuteCheck != null) {
                if (allowUnmuteCheck.isChecked()) {
                    ConfInstManager.getInstance().getConfInst().handleConfCmd(102);
                } else {
                    ConfInstManager.getInstance().getConfInst().handleConfCmd(103);
                }
            }
            dismiss();
        } else if (v == cancelButton) {
            dismiss();
        } else if (v == allowUnmutePanel) {
            if (allowUnmuteCheck != null) {
                allowUnmuteCheck.toggle();
            }
        }
    }
}
