/*
 * Bridge to the engine's meeting objects.
 */
package us.zoom.internal.jni.helper;

import us.zoom.confapp.SDKCmmConfStatus;

public class ZoomMeetingSDKBridgeHelper {

    private static final ZoomMeetingSDKBridgeHelper instance = new ZoomMeetingSDKBridgeHelper();

    public static ZoomMeetingSDKBridgeHelper getInstance() {
        return instance;
    }

    private native long getConfStatusImpl();

    /**
     * Null while no meeting runs.
     */
    public SDKCmmConfStatus getConfStatus() {
        long handle = getConfStatusImpl();
        return handle == 0 ? null : new SDKCmmConfStatus(handle);
    }
}
