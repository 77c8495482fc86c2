/* Device facts. */
package us.zoom.libtools.utils;

import android.os.Build;

public final class ZmDeviceUtils {
    private ZmDeviceUtils() {
    }

    /** The device's model name, used when no better device name is known. */
    public static String getDeviceDefaultName() {
        return Build.MODEL;
    }
}
