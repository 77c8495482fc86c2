/* Hears when the app's launch has been tracked to its end. */
package us.zoom.uicommon.stats;

public interface LaunchTrackListener {
    void onLaunchTracked();
}
