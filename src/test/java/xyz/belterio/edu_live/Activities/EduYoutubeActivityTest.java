/*
 * The tests open the video page with the video id in the "url" extra and inspect its WebView
 * through the Robolectric shadow, which records the loaded HTML, each script evaluated and the
 * script interface the page registers. Controls are checked by the command string they leave
 * behind. Where the page would answer, the test calls the registered interface and feeds values
 * into the evaluation callbacks, stepping the main looper one task at a time so each query can be
 * seen before it is answered. The last two tests check timed work: the status bar re-hides on a
 * delay, and the polling timer thread ends when the screen is destroyed.
 */
package xyz.belterio.edu_live.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import xyz.belterio.edu_live.AppLauncher;
import xyz.belterio.edu_live.EduYoutubePlayer.YoutubePlayerInterface;
import xyz.belterio.edu_live.R;

/**
 * The video page: the player page built from the video id, and the commands the controls send to it. The page's own
 * script runs in a browser; here the test checks what is loaded and what is sent, and answers the page's values.
 */
@RunWith(RobolectricTestRunner.class)
public class EduYoutubeActivityTest {

    private EduYoutubeActivity activity;
    private ShadowWebView page;

    /**
     * Sets both fields for the current test; each test calls this first.
     */
    private void open() throws Exception {
        activity = (EduYoutubeActivity) AppLauncher.start(
                new Intent(RuntimeEnvironment.getApplication(), EduYoutubeActivity.class).putExtra("url", "vid42"));
        page = shadowOf((WebView) activity.findViewById(R.id.youtube_webview));
    }

    /**
     * Runs the queued main-thread work before reading, because these commands are only evaluated
     * once the looper runs; only the latest command is kept, so each check must follow its own
     * click.
     */
    private String sent() {
        shadowOf(Looper.getMainLooper()).idle();
        return page.getLastEvaluatedJavascript();
    }

    @Test
    public void loadsThePlayerPageForTheVideoAndSendsTheControlsCommands() throws Exception {
        open();
        // The page is built from inline HTML with a fixed base address, and the id, autoplay and
        // hidden controls are checked as text inside that HTML.
        ShadowWebView.LoadDataWithBaseURL loaded = page.getLastLoadDataWithBaseURL();
        assertEquals("https://edu-live-app", loaded.baseUrl);
        assertTrue(loaded.data.contains("videoId: 'vid42'"));
        assertTrue(loaded.data.contains("'autoplay': 1"));
        assertTrue(loaded.data.contains("'controls': 0"));
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // The button starts in the playing state, so the first click pauses and the second plays.
        activity.findViewById(R.id.play_pause_btn).performClick();
        assertEquals("player.pauseVideo();", sent());
        activity.findViewById(R.id.play_pause_btn).performClick();
        assertEquals("player.playVideo();", sent());

        activity.findViewById(R.id.speed_drop_down).performClick();
        PopupMenu speeds = ShadowPopupMenu.getLatestPopupMenu();
        // The menu click is sent through the shadow's listener because the popup is never really
        // shown; each item maps to one rate, and 2 is written as 2.0.
        shadowOf(speeds).getOnMenuItemClickListener().onMenuItemClick(speeds.getMenu().findItem(R.id.menu_item_1_5));
        assertEquals("player.setPlaybackRate(1.5);", sent());
        shadowOf(speeds).getOnMenuItemClickListener().onMenuItemClick(speeds.getMenu().findItem(R.id.menu_item2));
        assertEquals("player.setPlaybackRate(2.0);", sent());
    }

    @Test
    public void thePlayingStateSetsTheTimesAndTheSeekBarAndSkipsSeekFromThere() throws Exception {
        open();
        // The page reaches the app through the interface registered under "android"; calling it
        // here plays the page's side.
        YoutubePlayerInterface player = (YoutubePlayerInterface) page.getJavascriptInterface("android");

        player.onPlayerStateChanged("1");
        // Running one task shows that the duration query is sent first and the current-time query
        // only after the duration has been answered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("player.getDuration()", page.getLastEvaluatedJavascript());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("125.0");
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("player.getCurrentTime()", page.getLastEvaluatedJavascript());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("62.5");

        // 125 seconds gives "2:05", and 62.5 gives "1:02", so fractions of a second are dropped.
        assertEquals("2:05", ((TextView) activity.findViewById(R.id.duration_textview)).getText().toString());
        assertEquals("1:02", ((TextView) activity.findViewById(R.id.current_time_textview)).getText().toString());
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        // 62.5 of 125 seconds is half the video, and half gives 20000, so the bar's full length
        // here is 40000; 10000 below is a quarter of 125, which gives the 31.25 sent to seekTo.
        assertEquals(20000, seekBar.getProgress());

        activity.findViewById(R.id.forward_btn).performClick();
        // Forward and replay move 10 seconds and are evaluated at once, without idling; replay
        // gives 52.5, not 62.5, so both start from the last reported time, not from the previous
        // seek target.
        assertEquals("player.seekTo(72.5, true)", page.getLastEvaluatedJavascript());
        activity.findViewById(R.id.replay_btn).performClick();
        assertEquals("player.seekTo(52.5, true)", page.getLastEvaluatedJavascript());
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 10000, true);
        assertEquals("player.seekTo(31.25, true)", page.getLastEvaluatedJavascript());
    }

    @Test
    public void theStatusBarHidesAgainThreeSecondsAfterItShows() throws Exception {
        open();
        View decor = activity.getWindow().getDecorView();

        // Visibility 0 stands for the bars being shown; after three seconds of looper time the
        // fullscreen flags must be back.
        decor.dispatchSystemUiVisibilityChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
    }

    @Test
    public void closingThePageStopsItsPollingTimer() throws Exception {
        // The snapshot taken before launch means only threads the screen creates are counted;
        // java.util.Timer names its threads "Timer-" followed by a number.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Built through Robolectric directly so the controller is kept and destroy can be called
        // on it.
        ActivityController<EduYoutubeActivity> screen = Robolectric.buildActivity(EduYoutubeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EduYoutubeActivity.class).putExtra("url", "vid42")).setup();
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        assertEquals(1, timers.size());

        screen.destroy();
        // The join is bounded at two seconds so a timer that keeps running fails the test instead
        // of hanging it.
        timers.get(0).join(2000);
        assertFalse(timers.get(0).isAlive());
    }
}
