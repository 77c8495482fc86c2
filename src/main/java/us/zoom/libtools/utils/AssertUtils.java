/*
 * Reports a broken assumption without stopping the caller: the message is logged at error level
 * with the current stack, and the caller goes on with its own fallback.
 */
package us.zoom.libtools.utils;

import android.util.Log;

public class AssertUtils {

    private static final String TAG = "AssertUtils";

    public static void fail(String message) {
        Log.e(TAG, message, new Throwable(message));
    }
}
