/*
 * The engine's meeting settings.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKMeetingHelper {

    private static final ZoomMeetingSDKMeetingHelper instance = new ZoomMeetingSDKMeetingHelper();

    public static ZoomMeetingSDKMeetingHelper getInstance() {
        return instance;
    }

    /**
     * True when the app has turned off showing received shares.
     */
    public native boolean isShareViewDisabled();
}
