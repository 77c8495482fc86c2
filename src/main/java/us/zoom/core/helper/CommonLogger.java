/* Log calls of the shared feature code; they go to Logger. */
package us.zoom.core.helper;

public final class CommonLogger {
    private CommonLogger() {
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
