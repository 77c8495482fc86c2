/* An external source of shared video frames. */
package us.zoom.sdk;

public interface ZoomSDKShareSource {
}
