/*
 * Base of a custom meeting screen. onCreate fixes the orientation policy from
 * isSensorOrientationEnabled and shows the layout that getLayout returns; a subclass supplies its
 * own layout by overriding getLayout. The meeting itself is run by the engine, not by this class.
 */
package us.zoom.sdk;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import us.zoom.videomeetings.R;

public class NewMeetingActivity extends AppCompatActivity {

    /**
     * The layout shown by onCreate; by default the meeting content area alone.
     */
    protected int getLayout() {
        return R.layout.zm_sdk_new_meeting_layout;
    }

    /**
     * true lets the device's orientation sensor turn the screen; false keeps it from doing so.
     */
    protected boolean isSensorOrientationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(isSensorOrientationEnabled()
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(getLayout());
    }
}
