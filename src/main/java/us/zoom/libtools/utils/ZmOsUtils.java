/*
 * Checks of the running Android version.
 */
package us.zoom.libtools.utils;

import android.os.Build;

public class ZmOsUtils {

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
