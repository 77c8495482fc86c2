/* Accessibility helpers. */
package us.zoom.libtools.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

public final class ZmAccessibilityUtils {
    private ZmAccessibilityUtils() {
    }

    /**
     * False when the accessibility service cannot be obtained, as well as when it reports itself
     * off.
     */
    public static boolean isAccessibilityEnabled(@NonNull Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** Moves the screen reader's focus to the view. */
    public static void requestAccessibilityFocus(@NonNull View view) {
        // A focused event is sent first, then the accessibility-focus action is performed. That
        // action is what moves a screen reader's cursor. The null argument means the action gets
        // no extra arguments.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }
}
