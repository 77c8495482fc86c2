/*
 * Null-safe string helpers.
 */
package us.zoom.libtools.utils;

public class ZmStringUtils {

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Returns "" for null, otherwise the value itself.
     */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }
}
