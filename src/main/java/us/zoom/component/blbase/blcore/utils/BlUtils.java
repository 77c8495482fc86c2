/* Process checks and stored values a business-line controller uses. */
package us.zoom.component.blbase.blcore.utils;

import android.content.Context;

public interface BlUtils {
    boolean isProcessRunning(int businessLine);

    void removeValue(Context context, String key);

    void putValue(Context context, String key, String value);
}
