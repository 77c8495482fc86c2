/*
 * Sends telemetry events to the native engine, through a handle the engine sets. With a zero
 * handle events are dropped without calling native code.
 */
package us.zoom.telemetry.jni;

import androidx.annotation.NonNull;

public class TelemetryHelper {

    private static final TelemetryHelper instance = new TelemetryHelper();

    /** Written by the native engine. */
    private long mNativeHandle;

    @NonNull
    public static TelemetryHelper getInstance() {
        return instance;
    }

    public void trackEvent(int eventType, int eventName, int eventLocation, int eventSource, int featureName) {
        if (mNativeHandle != 0) {
            trackEventImpl(mNativeHandle, eventType, eventName, eventLocation, eventSource, featureName);
        }
    }

    private native void trackEventImpl(long nativeHandle, int eventType, int eventName, int eventLocation,
                                       int eventSource, int featureName);
}
