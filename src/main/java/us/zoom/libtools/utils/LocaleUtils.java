/* Locale helpers. */
package us.zoom.libtools.utils;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * Reads the JVM default locale afresh on each call; nothing is cached here.
     */
    public static Locale getLocalDefault() {
        return Locale.getDefault();
    }
}
