/* Converts the app's conference instance types to the meeting SDK's. */
package us.zoom.component.sdk.meetingsdk.utils;

public final class ConfInstTypeUtils {
    private ConfInstTypeUtils() {
    }

    /** The SDK numbers conference instances the same way the app does. */
    public static int toSdkConfInstType(int confInstType) {
        return confInstType;
    }
}
