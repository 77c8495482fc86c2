/*
 * Wraps the superclass's external share source setter so that each call is also reported through
 * ZoomMeetingSDKBridgeHelper as an API call, tagged with TAG and the method name.
 */
package us.zoom.internal.eventtrack;

import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLastErrorHelper;
import us.zoom.internal.rawdata.ShareSourceHelper;
import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.ZoomSDKShareAudioSource;
import us.zoom.sdk.ZoomSDKShareSource;

public class ZoomSDKShareSourceHelper extends ShareSourceHelper {
    private static final String TAG = "ZoomSDKShareSourceHelper";
    private static ZoomSDKShareSourceHelper instance;

    private ZoomSDKShareSourceHelper() {
    }

    @Override
    public MobileRTCRawDataError setExternalShareSource(
            ZoomSDKShareSource shareSource, ZoomSDKShareAudioSource shareAudioSource) {
        MobileRTCRawDataError retError = super.setExternalShareSource(shareSource, shareAudioSource);
        // The report carries the last error read after the superclass call returns, not retError
        // itself. The caller still receives retError unchanged.
        ZoomMeetingSDKBridgeHelper.getInstance().reportApiCall(TAG, "setExternalShareSource", ZoomMeetingSDKLastErrorHelper.getInstance().getLastError());
        return retError;
    }

    public static ZoomSDKShareSourceHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomSDKShareSourceHelper.class) {
                if (instance == null) {
                    instance = new ZoomSDKShareSourceHelper();
                }
            }
        }
        return instance;
    }
}
