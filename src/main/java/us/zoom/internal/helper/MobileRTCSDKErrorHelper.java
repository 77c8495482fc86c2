/* Turns a native SDK result code into a MobileRTCSDKError: 0 is success. */
package us.zoom.internal.helper;

import us.zoom.sdk.MobileRTCSDKError;

public final class MobileRTCSDKErrorHelper {
    private MobileRTCSDKErrorHelper() {
    }

    public static MobileRTCSDKError toSDKError(int code) {
        return code == 0 ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }
}
