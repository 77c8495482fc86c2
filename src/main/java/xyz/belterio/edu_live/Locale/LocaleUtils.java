package xyz.belterio.edu_live.Locale;

import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Gives an activity the app's Arabic locale. It only records an override configuration, which the
 * activity applies when its base context is attached, so it may run before attachBaseContext.
 */
public class LocaleUtils {

    private static final Locale APP_LOCALE = new Locale("ar");

    public static void updateConfiguration(ContextThemeWrapper wrapper) {
        Configuration configuration = new Configuration();
        configuration.setLocale(APP_LOCALE);
        wrapper.applyOverrideConfiguration(configuration);
    }
}
