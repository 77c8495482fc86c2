/* Who may share a whiteboard; the ordinal is the native value. */
package us.zoom.sdk;

public enum SDKWhiteboardShareOption {
    SDKWhiteboardShareOption_HostShare,
    SDKWhiteboardShareOption_HostGrabShare,
    SDKWhiteboardShareOption_AllGrabShare
}
