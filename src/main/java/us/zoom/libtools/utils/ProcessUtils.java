/* Finds the pid of a process of this app by its name; 0 when it does not run. */
package us.zoom.libtools.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /**
     * Walks the processes the ActivityManager reports and returns the pid of the first whose name
     * equals processName exactly. It returns 0 when nothing matches or when no list is available.
     */
    public static int getProcessPid(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both fall through to the 0 result.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Entries with no name are skipped. A null processName never equals a non-null
                // name, so it always yields 0.
                if (info.processName != null && info.processName.equals(processName)) {
                    return info.pid;
                }
            }
        }
        return 0;
    }

    /**
     * Gives the same result as getProcessPid, which it calls.
     */
    public static int getPidByProcessName(Context context, String processName) {
        return getProcessPid(context, processName);
    }
}
