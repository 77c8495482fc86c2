package xyz.belterio.edu_live.Locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Applies a chosen Locale to a Context. It does this by building a configuration context that uses
 * only that locale and wrapping it in this class.
 */
public class ContextUtils extends ContextWrapper {


    public ContextUtils(Context base) {
        super(base);
    }

    public static ContextWrapper updateLocale(Context context, Locale locale){

        Configuration configuration = context.getResources().getConfiguration();

        LocaleList localeList = new LocaleList(locale);

        // Also makes the single-locale list the process-wide default, so later default-locale
        // lookups use it too.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);

        // createConfigurationContext returns a new Context, and the caller must use the returned
        // wrapper to get the new locale.
        context = context.createConfigurationContext(configuration);
        return new ContextUtils(context);

    }

}
