/*
 * Exposes one JavaScript-callable method that only logs the playback rate it is given and keeps no
 * state.
 */
package xyz.belterio.edu_live.EduYoutubePlayer;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class YoutubeJavaScriptInterface {

//    This function is called, when Level of the Playback has changed: ex.: 1.0x, 2.0x
    @JavascriptInterface
    public void onPlaybackRateChange(float rate) {
        Log.i("", "onPlaybackRateChange: Playback rate has changed to " + rate);
    }

}
