/* Hands external share sources (video and audio) to the native SDK. */
package us.zoom.internal.rawdata;

import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.ZoomSDKShareAudioSource;
import us.zoom.sdk.ZoomSDKShareSource;

/**
 * Passes both sources to native code in one call and maps its integer result to the raw-data error
 * enum.
 */
public class ShareSourceHelper {

    /**
     * Instances come only from subclasses or this package.
     */
    protected ShareSourceHelper() {
    }

    public MobileRTCRawDataError setExternalShareSource(ZoomSDKShareSource shareSource,
            ZoomSDKShareAudioSource shareAudioSource) {
        // Only 0 counts as success; any other code, such as -1 or 3, becomes
        // MobileRTCRawData_Failed, so the specific native code is lost.
        return setExternalShareSourceImpl(shareSource, shareAudioSource) == 0
                ? MobileRTCRawDataError.MobileRTCRawData_Success
                : MobileRTCRawDataError.MobileRTCRawData_Failed;
    }

    private native int setExternalShareSourceImpl(ZoomSDKShareSource shareSource,
            ZoomSDKShareAudioSource shareAudioSource);
}
