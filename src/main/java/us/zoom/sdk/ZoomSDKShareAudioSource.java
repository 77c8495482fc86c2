/* An external source of shared audio. */
package us.zoom.sdk;

public interface ZoomSDKShareAudioSource {
}
