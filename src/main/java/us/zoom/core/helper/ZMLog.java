/* Short log calls of the render code; they go to Logger. */
package us.zoom.core.helper;

public final class ZMLog {
    private ZMLog() {
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.warn(tag, msg);
    }
}
