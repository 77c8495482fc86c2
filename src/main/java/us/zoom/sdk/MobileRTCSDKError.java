/* Result of a meeting SDK call. */
package us.zoom.sdk;

public enum MobileRTCSDKError {
    SDKERR_SUCCESS,
    SDKERR_OTHER_ERROR
}
