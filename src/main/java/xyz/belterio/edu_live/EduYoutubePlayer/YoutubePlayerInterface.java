/*
 * Receives callbacks from the page's JavaScript under the name android, which
 * YoutubePlayerController.init registers. When the player reports state 1 (playing), it asks the
 * page for the duration and hands it to the controller and the duration label. It also triggers an
 * immediate time poll and switches on the controller's once-per-second polling. The other
 * annotated methods only log, and the getters echo their argument back to JavaScript.
 */
package xyz.belterio.edu_live.EduYoutubePlayer;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import xyz.belterio.edu_live.YoutubeUIView;

public class YoutubePlayerInterface {

    private static final String TAG = "YoutubePlayerInterface";

    private YoutubePlayerController ytController = null;
    private YoutubeUIView ytView = null;

    interface SuccessCallback {
        void onSuccess(int value);
        void onSuccess(String value);
        void onSuccess(float value);
    }

    /**
     * Package-private; the controller passes itself and its view when it creates this object.
     */
    YoutubePlayerInterface(YoutubePlayerController ytController, YoutubeUIView ytView) {
        this.ytController = ytController;
        this.ytView = ytView;
    }

    /**
     * wird von dem HTML-Code aufgerufen, sobald der Player bereit ist
     * */
    @JavascriptInterface
    public void onPlayerReady() {
        Log.d(TAG, "onPlayerReadyyyyyyyy: !!!!!!!! ");
    }

    @JavascriptInterface
    public void onPlayerStateChanged(String playerState) {
        // JavascriptInterface methods run on a WebView background thread, so the duration query
        // below is posted to the WebView instead of evaluated here.
        Log.e(TAG, "onPlayerStateChanged: " + playerState );
        // Integer.parseInt throws NumberFormatException for anything but a plain integer string.
        // The page passes YT.PlayerState values, where 1 is PLAYING, as the page's own check
        // shows.
        if (Integer.parseInt(playerState) == 1) {
            ytView.getYoutubeWebView().post(new Runnable() {
                @Override
                public void run() {
                    ytView
                            .getYoutubeWebView()
                            .evaluateJavascript("player.getDuration()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.e(TAG, " ----- "  + " onReceiveValue: " + s);
                                    // Re-read on every transition to playing, so a later value
                                    // replaces the earlier one.
                                    double timeValue = Double.parseDouble(s);
                                    ytController.setDuration(timeValue);
                                    ytView.setDurationText(YoutubeUtils.formatTime(timeValue));
                                }
                            });
                }
            });
            // Runs one time poll straight away, then enables the timer so the bar keeps moving
            // every second.
            ytController.updateCurrentTimeAndSeekbar();
            ytController.setStartUpdatingCurrentTime(true);
        }

    }

    @JavascriptInterface
    public Boolean isMuted(Boolean muteStatus) {
        Log.i(TAG, "isMuted: " + muteStatus);
        return muteStatus;
    }

    @JavascriptInterface
    public float getPlaybackRate(float playbackRate) {
        Log.i(TAG, "getPlaybackRate: Playback rate: " + playbackRate);
        return playbackRate;
    }

    @JavascriptInterface
    public int getPlayerState(int playerState) {
        Log.i(TAG, "getPlayerState: PlayerState: " + playerState);
        return playerState;
    }

    @JavascriptInterface
    public int getCurrentTime(int currTime) {
        Log.i(TAG, "getCurrentTime: Current Video Time: " + currTime);
        return currTime;
    }

    //    This function is called, when Level of the Playback has changed: ex.: 1.0x, 2.0x
    @JavascriptInterface
    public void onPlaybackRateChange(float rate) {
        Log.i(TAG, "onPlaybackRateChange: Playback rate has changed to " + rate);
    }

    public void setSize(int width, int height) {

    }

    public void pauseVideo() {}

    public void playVideo() {}

    public void unmute() {

    }

    public void seekTo() {

    }

    void getVideoDuration(SuccessCallback callback) {}

    public void mute() {}

    public void stopVideo() {

    }

    public void setPlaybackRate(float rate) {}

}
