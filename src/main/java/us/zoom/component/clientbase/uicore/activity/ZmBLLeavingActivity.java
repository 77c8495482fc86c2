/* Screen shown while a business-line process is left. */
package us.zoom.component.clientbase.uicore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts this screen with the caller's action; the new-task flag lets show be called from a
 * Context that is not an activity, such as the application context.
 */
public class ZmBLLeavingActivity extends Activity {
    public static void show(Context context, String action) {
        Intent intent = new Intent(context, ZmBLLeavingActivity.class);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
