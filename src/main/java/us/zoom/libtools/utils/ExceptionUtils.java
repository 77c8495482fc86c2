/* Reports exceptions that are caught but should be known: they are logged as errors. */
package us.zoom.libtools.utils;

import us.zoom.core.helper.Logger;

public final class ExceptionUtils {
    private static final String TAG = "ExceptionUtils";

    private ExceptionUtils() {
    }

    public static void report(Throwable t) {
        Logger.error(TAG, t, "report");
    }
}
