package us.zoom.libtools;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The SDK's application: it keeps its own context for code that holds none.
 */
public class ZmBaseApplication extends Application {

    @Nullable
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Nullable
    public static Context getAppContext() {
        return appContext;
    }
}
