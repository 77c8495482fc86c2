package us.zoom.uicommon.activity;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Base activity of the SDK's screens. It remembers the activity that was resumed last, so code without a
 * context of its own can reach the screen in front.
 */
public class ZMActivity extends AppCompatActivity {

    @Nullable
    private static WeakReference<Activity> frontActivity;

    @Nullable
    public static Activity getFrontActivity() {
        WeakReference<Activity> ref = frontActivity;
        return ref == null ? null : ref.get();
    }

    @Override
    protected void onResume() {
        super.onResume();
        frontActivity = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        if (getFrontActivity() == this) {
            frontActivity = null;
        }
        super.onDestroy();
    }
}
