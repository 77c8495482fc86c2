/* Locale helpers. */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class ZmLocaleUtils {
    private ZmLocaleUtils() {
    }

    @NonNull
    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /** The locale the app's texts are shown in. */
    @NonNull
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
