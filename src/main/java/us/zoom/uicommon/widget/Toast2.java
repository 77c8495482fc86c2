/*
 * Shows toasts through the application context: the resource-id and CharSequence overloads both
 * end in show(String, int) with the short duration, and every overload does nothing while no
 * application context is available.
 */
package us.zoom.uicommon.widget;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Shows a toast on the application context, for callers that hold no context of their own.
 */
public class Toast2 {

    public static void show(@StringRes int resId) {
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            show(context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void show(@NonNull String text, int duration) {
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * toString turns styled text into plain text, so spans are not shown.
     */
    public static void show(@NonNull CharSequence text) {
        show(text.toString(), Toast.LENGTH_SHORT);
    }
}
