/* Native bridge of the meeting SDK: reports API calls to the engine. */
package us.zoom.internal.jni.helper;

/**
 * A lazily created singleton that forwards calls to native code; getConfStatus wraps the engine's
 * status handle in a new object on each call.
 */
public class ZoomMeetingSDKBridgeHelper {
    private static volatile ZoomMeetingSDKBridgeHelper instance;

    public static ZoomMeetingSDKBridgeHelper getInstance() {
        // The volatile field with a second check under the lock yields exactly one instance.
        if (instance == null) {
            synchronized (ZoomMeetingSDKBridgeHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKBridgeHelper();
                }
            }
        }
        return instance;
    }

    public void reportApiCall(String tag, String apiName, int lastError) {
        reportApiCallImpl(tag, apiName, lastError);
    }

    private native void reportApiCallImpl(String tag, String apiName, int lastError);

    private native long getConfStatusImpl();

    /**
     * Null while no meeting runs.
     */
    public us.zoom.confapp.SDKCmmConfStatus getConfStatus() {
        long handle = getConfStatusImpl();
        // A zero handle means no status object, so null is returned instead of a wrapper.
        return handle == 0 ? null : new us.zoom.confapp.SDKCmmConfStatus(handle);
    }
}
