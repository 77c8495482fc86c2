/*
 * Plays one video full screen in a YoutubeUIView. onCreate blocks screenshots of the window, reads
 * the video id from the url extra, sizes the player from the display metrics, builds the embed
 * parameter string and hands it to a YoutubePlayerController after init. onResume reapplies
 * immersive system UI flags each time the activity comes back to the foreground. onDestroy stops
 * the controller's timer.
 */
package xyz.belterio.edu_live.Activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import xyz.belterio.edu_live.EduYoutubePlayer.YoutubeParamBuilder;
import xyz.belterio.edu_live.EduYoutubePlayer.YoutubePlayerController;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.YoutubeUIView;

public class EduYoutubeActivity extends AppCompatActivity
{
    private static final String TAG = "EduYoutubeActivity";

    private String url = "";
    private YoutubeUIView ytView;
    private YoutubePlayerController ytController;
    // Used to hide/come back the system user interface.
    private static final int HIDE_STATUS_BAR_DELAY_MILLIS = 3000;
    /**
     * Immersive sticky hides both status and navigation bars, and a swipe shows them only briefly
     * before they hide again. The layout flags keep content laid out as if the bars were absent.
     */
    private static final int HIDE_STATUS_BAR_FLAGS_IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int HIDE_STATUS_BAR_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    int width = 0;
    int height = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_youtube);
        /// PREVENT SCREENSHOTS AND SCREEN RECORDING WHILE PLAYING
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        /// GETTING USER PASSED URL
        url = getIntent().getStringExtra("url");

        // setting the video view size relative to the device display ie. width height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        Log.d(TAG, "onCreate: Width: " + width + ", Height: " + height);

        /// BUILDING THE VIDEO PLAYER PARAMS
        YoutubeParamBuilder youtubeParamBuilder = new YoutubeParamBuilder();
        // The player is 75% of the display height and 80% of its width, truncated to int. A
        // 1080×2400 display gives a width of 864 and a height of 1800, and the round trip through
        // String and parseInt yields the same ints.
        String video_player_height = String.valueOf((int) (height * 0.75));
        String video_player_width = String.valueOf((int) (width * 0.8));
        // autoplay 1 with controls 0 starts the video at once and hides the player's own controls,
        // leaving the YoutubeUIView overlay to drive it.
        String youtubeParms = youtubeParamBuilder.videoId(url).width(Integer.parseInt(video_player_width)).height(Integer.parseInt(video_player_height)).autoplay(1).controls(0).color("red").playsinline(1).enableJsApi(1).showRelatedVideos(0).build();

        // Hides the status bar again a few seconds after it comes back.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, getWindow().getDecorView()));

        /// INITIALIZE THE VIEW STUFFS
        ytView = findViewById(R.id.edu_youtube_view);

        ytController = new YoutubePlayerController(ytView, this);
        // init runs before loadVideo, so the controller is set up before the parameter string is
        // loaded.
        ytController.init();

        /// LOADING VIDEO
        ytController.loadVideo(youtubeParms);
    }


    @Override
    protected void onDestroy() {
        ytController.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hiding system UI as soon as the view is visible on screen
        if (!isFinishing()) {
            getWindow().getDecorView().setSystemUiVisibility(HIDE_STATUS_BAR_FLAGS_IMMERSIVE);
        }
    }
}
