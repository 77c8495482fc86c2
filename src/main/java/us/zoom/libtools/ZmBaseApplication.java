/* Base application of the SDK: keeps the application context for code that has no Context at hand. */
package us.zoom.libtools;

import android.app.Application;
import android.content.Context;

public class ZmBaseApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context getAppContext() {
        return sContext;
    }
}
