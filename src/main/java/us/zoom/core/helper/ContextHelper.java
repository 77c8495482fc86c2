/* Gives code without a Context of its own the application context. */
package us.zoom.core.helper;

import android.content.Context;

import us.zoom.libtools.ZmBaseApplication;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context getAppContext() {
        return ZmBaseApplication.getAppContext();
    }
}
