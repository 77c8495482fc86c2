/* Null-safe string helpers. */
package us.zoom.libtools.utils;

public final class ZmStringUtils {
    private ZmStringUtils() {
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Accepts any CharSequence, such as spans and builders; isEmptyOrNull is the String-only form.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    /**
     * Same as safeString: null becomes the empty string.
     */
    public static String nullToEmpty(String s) {
        return safeString(s);
    }

    /**
     * An empty string counts as missing too: getOrDefault("", "x") returns "x".
     */
    public static String getOrDefault(String s, String defaultValue) {
        return isEmptyOrNull(s) ? defaultValue : s;
    }

    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            // Reference check: true only when both are null, false when just one is.
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
