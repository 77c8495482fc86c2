/*
 * Hosts a Zoom SDK meeting screen using this app's own layout, with sensor-driven orientation
 * switched off. On creation it marks the window secure so its contents stay out of screenshots and
 * recordings. It also clears full-screen mode and looks up the control buttons. Full-screen is
 * cleared again after every configuration change, and the screen resumes with no transition
 * animation.
 */
package xyz.belterio.edu_live.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import us.zoom.sdk.NewMeetingActivity;

import xyz.belterio.edu_live.R;

public class MyMeetingActivity extends NewMeetingActivity {

    private Button btnLeaveZoomMeeting,
            btnAudio,
            btnParticipants,
            btnMoreOptions;
    private boolean moreBtnpressed = false;

    @Override
    protected int getLayout() {
        // Supplies this layout to the base class in place of its default.
        return R.layout.activity_my_meeting;
    }

    @Override
    protected boolean isSensorOrientationEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //prevent screen recording
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        disableFullScreenMode();

        btnLeaveZoomMeeting = findViewById(R.id.btnLeaveZoomMeeting);
        btnAudio = findViewById(R.id.btnAudio);
        btnParticipants = findViewById(R.id.btnParticipants);
        btnMoreOptions = findViewById(R.id.btnMoreOptions);

        btnLeaveZoomMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btnParticipants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btnMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after every configuration change, such as rotation, so full-screen stays off in the
        // new configuration.
        disableFullScreenMode();
    }

    private void disableFullScreenMode() {
        // setFlags changes only the bits in the mask. ~FLAG_FULLSCREEN has that one bit at zero,
        // so this call clears full-screen and leaves every other window flag as it was.
        getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zero for both the enter and exit animation makes the screen appear without any
        // transition when it resumes.
        overridePendingTransition(0, 0);
    }
}
