/* Holds the app-panel app that is running now. */
package us.zoom.zapp.internal;

import androidx.annotation.Nullable;

import us.zoom.zapp.internal.app.base.BaseZappApp;

public final class ZappAppManager {
    private ZappAppManager() {
    }

    /**
     * Static, so one app is current for the whole process; null when no app is set, and each set
     * replaces the previous one.
     */
    @Nullable
    private static BaseZappApp currentApp;

    @Nullable
    public static BaseZappApp getCurrentApp() {
        return currentApp;
    }

    public static void setCurrentApp(@Nullable BaseZappApp app) {
        currentApp = app;
    }
}
