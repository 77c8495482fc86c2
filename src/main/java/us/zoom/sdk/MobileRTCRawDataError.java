/* Result of a raw-data call of the meeting SDK. */
package us.zoom.sdk;

public enum MobileRTCRawDataError {
    MobileRTCRawData_Success,
    MobileRTCRawData_Failed
}
