/*
 * Tagged log output of the SDK code. A message with arguments is a String.format pattern;
 * everything goes to android.util.Log under the given tag.
 */
package us.zoom.core.helper;

import android.util.Log;

/**
 * Each level method formats its message once and writes it with the matching android.util.Log
 * call; the short names and log delegate to the full ones, and log writes at debug level.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * A null message logs as an empty string. With no arguments the message is passed unchanged,
     * so "50%" stays "50%"; with arguments it is a format pattern, where a stray % makes
     * String.format throw.
     */
    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void verbose(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void log(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        info(tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    /**
     * Passes the throwable to Log.e so its stack trace follows the message.
     */
    public static void error(String tag, Throwable t, String msg, Object... args) {
        Log.e(tag, format(msg, args), t);
    }

    public static void e(String tag, String msg, Object... args) {
        error(tag, msg, args);
    }
}
