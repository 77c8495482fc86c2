/*
 * Shows short toasts.
 */
package us.zoom.uicommon.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        // Always uses the short duration, building the toast from the caller's context.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
