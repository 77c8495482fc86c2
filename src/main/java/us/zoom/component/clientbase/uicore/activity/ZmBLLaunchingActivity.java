/*
 * Screen shown while a business-line process launches. Leaving it with Back aborts the launch
 * through the callback given to show.
 */
package us.zoom.component.clientbase.uicore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ZmBLLaunchingActivity extends Activity {
    private static ILaunchingCallback sCallback;

    public interface ILaunchingCallback {
        void onAbortLaunching();
    }

    public static void show(Context context, String action, ILaunchingCallback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, ZmBLLaunchingActivity.class);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        ILaunchingCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onAbortLaunching();
        }
        super.onBackPressed();
    }
}
