/*
 * Drives the embedded YouTube player from native controls by sending JavaScript strings to the
 * WebView and reading results back through callbacks. init() must run first. It registers
 * YoutubePlayerInterface as the android object the page calls, wires the speed, play/pause,
 * forward, replay and seek bar controls, and starts a once-per-second timer, which release()
 * stops. loadVideo() then loads the generated page. Once playback starts, YoutubePlayerInterface
 * stores the duration through setDuration and enables polling through setStartUpdatingCurrentTime.
 * From then on the timer moves the seek bar and time label.
 */
package xyz.belterio.edu_live.EduYoutubePlayer;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.YoutubeUIView;

/**
 * Youtube PlayerController
 * Mit dessen Methoden werden an den HTML-Code per js Befehle gesendet bzw. Werte aus dem dem Youtube-Player
 * ausgelesen
 */
public class YoutubePlayerController {

    private static final String TAG = "YoutubePlayerController";

    /**
     * Rates offered by the speed menu. setPlaybackRate compares them as strings and parses them to
     * floats for nearest-value matching.
     */
    private String[] acceptedPlaybackRates = {"0.25", "0.5", "1", "1.25", "1.5", "2"};
    /**
     * Needed to build the PopupMenu; when it is null the speed menu is not shown.
     */
    private Context m_context = null;
    // YoutubeUIView and YoutubePlayerInterface instances
    private YoutubeUIView ytView = null;
    private YoutubePlayerInterface ytInterface = null;


    // other Attributes for user-feedback
    private boolean isPlaying = true;

    /**
     * Seek bar maximum: the bar has 40000 steps across the whole video, so progress = time * 40000
     * / duration. For a 200 s video one step is 5 ms.
     */
    private int SEEKBAR_STEP = 40000;
    /**
     * Stays 0 until YoutubePlayerInterface reports the duration after playback starts.
     */
    private double mVideoDuration = 0;
    /**
     * Last value polled from player.getCurrentTime(), in seconds. The skip buttons compute from
     * it, so it can trail real playback by up to the one-second poll interval.
     */
    private double mCurrentVideoTime = 0;
    /**
     * Gate for the timer. It stays false until the player first reports the playing state.
     */
    private boolean startUpdatingCurrentTime = false;
    /**
     * The once-per-second timer that init starts; release cancels it.
     */
    private Timer updateHandler;

    /**
     * The interface gets a back-reference to this controller so its callbacks can set the duration
     * and start polling.
     */
    public YoutubePlayerController(YoutubeUIView mView, Context context) {
        this.ytView = mView;
        this.m_context = context;
        this.ytInterface = new YoutubePlayerInterface(this, this.ytView);
    }

//    Methode setzt die Konfigurationen auf die entsprechende Ansicht
    public void init() {

        // The android interface must be registered here, before loadVideo. The page calls
        // android.* from its player events, and a WebView exposes an added interface only to pages
        // loaded after the call.
        ytView.setupViews();

        // Adding JavascriptInterface to webView
        ytView.getYoutubeWebView().addJavascriptInterface(ytInterface, "android");

        // Setting up OnClickListener for buttons
        ytView.setSpeedBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });

        ytView.setPlayPauseBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying starts true, so the first tap pauses. The flag tracks only taps on
                // this button, not seek-bar drags or the player's own state.
                if (!isPlaying) {
                    isPlaying = true;
                    playVideo();
                } else {
                    isPlaying = false;
                    pauseVideo();
                }
                ytView.togglePlayPauseButton();
            }
        });

        ytView.setForwardBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps 10 s past the last polled time, e.g. from 42.3 s it seeks to 52.3. The
                // value is not bounded by the duration.
                double curr = mCurrentVideoTime + 10.0;
                // Evaluated directly, without post, because click callbacks already run on the UI
                // thread.
                ytView
                        .getYoutubeWebView()
                        .evaluateJavascript("player.seekTo("+curr+", true)", null);
            }
        });

        ytView.setReplayBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back 10 s; at 4 s this sends seekTo(-6.0, true), since no lower bound is
                // applied here.
                double curr = mCurrentVideoTime - 10.0;
                ytView
                        .getYoutubeWebView()
                        .evaluateJavascript("player.seekTo("+curr+", true)", null);
            }
        });

        // SeekbarProgressListeners
        ytView.getSeekbar().setMax(SEEKBAR_STEP);
        ytView.getSeekbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from the polling timer also reach this listener,
                // with fromUser false; only real drags may seek.
                if (fromUser) {
                    Log.e(TAG, "onProgressChanged: Progress changed to " + progress);
                    animateCurrentTime(progress);
                    // Converts a step back to seconds, e.g. progress 20000 on a 300 s video gives
                    // 150.0. While the duration is still 0, every position maps to 0.
                    double curr = (progress * getDuration()) / SEEKBAR_STEP;
                    ytView
                            .getYoutubeWebView()
                            .evaluateJavascript("player.seekTo("+curr+", true)", null);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is held and restarts on release, whatever the
                // play/pause button showed before.
                pauseVideo();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playVideo();
            }
        });

//         Hintergrundprozess zur Aktualisierung der Ansicht (SeekKar und Zeitstempel)
//         jede Sekunde aktualisiert
        updateHandler = new Timer();
        // Runs on the Timer's own thread, first immediately and then every 1000 ms. It does work
        // only after startUpdatingCurrentTime becomes true. updateCurrentTimeAndSeekbar posts to
        // the WebView itself, so no view is touched from this thread.
        updateHandler.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (startUpdatingCurrentTime) {
                    updateCurrentTimeAndSeekbar();
                }
            }
        }, 0, 1000);

    }

    /**
     * Stops the timer that init started; the screen calls it when it is destroyed.
     */
    public void release() {
        updateHandler.cancel();
    }

//    Laden der Videos
    public void loadVideo(String videoUrl) {
        // The parameter is loaded as the page's HTML text, such as the output of
        // YoutubeParamBuilder.build(), under a fixed https base URL.
        ytView.getYoutubeWebView().loadDataWithBaseURL("https://edu-live-app", videoUrl, "text/html", "UTF-8", null);
    }

    /**
     * Diese Methode √ºberpr√ºft, ob die angefragt playback rate vom dem Youtube IFrame Player unterst√ºtzt wird.
     * Wenn ja, dann wird die Arbeitsgeschwindigkeit auf derselbe zur√ºckgesetzt, sonst wird die am n√§chsten liegende
     * unterst√ºtzte Geschwindigkeit ausgew√§hlt
     */
    public void setPlaybackRate(float rate) {
        // String.valueOf on a float always includes a fractional part, so 1f becomes "1.0" and 2f
        // "2.0", which never equal "1" or "2". Those rates reach the nearest-value search below
        // and resolve there with difference 0.
        String strRate = String.valueOf(rate);
        boolean isAccepted = false;
        // √úberpr√ºfe, ob die gew√ºnschte Geschwindigkeit vom IFrame Player unterst√ºtzt wird
        for (String accRate: acceptedPlaybackRates) {
            // wenn ja, dann √§ndere diese auf die gew√ºnschte OHNE weitere bedingungen zu checken
            if (accRate.equals(strRate)) {
                isAccepted = true;
                break;
            }
        }

        // Wenn sich die Rate nicht in Acceptedplayback "Mengle" liegt, dann muss der am n√§schen liegender Wert gefunden werden
        if (!isAccepted) {
            // Linear search for the smallest absolute difference. The strict < keeps the earlier,
            // lower rate on a tie: 0.75 is 0.25 from both 0.5 and 1 and becomes 0.5, while 3.0
            // becomes 2.
            float[] liste = new float[acceptedPlaybackRates.length];
            for (int i=0; i<acceptedPlaybackRates.length; i++)
                liste[i] = Float.parseFloat(acceptedPlaybackRates[i]);
            float currVal = liste[0];
            float currDiff = Math.abs(rate - currVal);
            for (int i=0; i<liste.length; i++) {
                float lastVal = liste[i];
                float lastDiff = Math.abs(rate - lastVal);
                if (lastDiff < currDiff) {
                    currDiff = lastDiff;
                    currVal = lastVal;
                }
            }
            rate = currVal;
        }
        final float finalRate = rate;
        // Posted so the script runs on the WebView's thread from any caller. The Runnable captures
        // the adjusted rate through a final copy.
        ytView.getYoutubeWebView().post(new Runnable() {
            @Override
            public void run() {
                ytView
                        .getYoutubeWebView()
                        .evaluateJavascript("player.setPlaybackRate(" + finalRate + ");", null);
            }
        });


    }

    /**
     * Posted for the same thread reason, so the seek bar and button handlers can call it freely.
     */
    public void playVideo() {
        ytView
                .getYoutubeWebView()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ytView
                                .getYoutubeWebView()
                                .evaluateJavascript("player.playVideo();", null);
                    }
                });

    }

    public void pauseVideo() {
        ytView
                .getYoutubeWebView()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ytView
                                .getYoutubeWebView()
                                .evaluateJavascript("player.pauseVideo();", null);
                    }
                });
    }

    // Popup Menu f√ºr die Youtube Geschwindigkeit
    public void showPopupMenu(View v) {
        if (m_context==null) {
            Log.e(TAG, "showPopupMenu: Context is NULL !!!!");
            return;
        }
        PopupMenu popupMenu = new PopupMenu(m_context, v);
        popupMenu.getMenuInflater().inflate(R.menu.speed_menu, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each menu entry maps to one rate. An unknown id changes nothing but still
                // returns true, consuming the click.
                int id = item.getItemId();
                if (id == R.id.menu_item_1) {
                    setPlaybackRate(1);
                } else if (id == R.id.menu_item2) {
                    setPlaybackRate(2);
                } else if (id == R.id.menu_item_0_25) {
                    setPlaybackRate(0.25f);
                } else if (id == R.id.menu_item_0_5) {
                    setPlaybackRate(0.5f);
                } else if (id == R.id.menu_item_1_5) {
                    setPlaybackRate(1.5f);
                } else if (id == R.id.menu_item_1_25) {
                    setPlaybackRate(1.25f);
                }
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * Diese Methode aktualisiert den Zeitschritt im Video sowohl wie auch in der View
     * Muss im Hintergrund Thread ausgef√ºhrt werden: Damit W√§hrend dieser Operation der Hauptprozess nicht blockiert wird
     */
    public void updateCurrentTimeAndSeekbar() {
        // Called from the timer thread and from YoutubePlayerInterface, so the evaluation is
        // posted to the WebView. The callback receives the result as a string, and
        // Double.parseDouble throws NumberFormatException on a non-numeric result such as "null".
        ytView
                .getYoutubeWebView()
                .post(new Runnable() {
            @Override
            public void run() {
                ytView
                        .getYoutubeWebView()
                        .evaluateJavascript("player.getCurrentTime()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.e(TAG, "getCurrentTime ----- onReceiveValue: " + s);
                        double currPlayTime;
                        try {
                            currPlayTime = Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        mCurrentVideoTime = currPlayTime;
                        ytView.setCurrentTimeText(YoutubeUtils.formatTime(currPlayTime));
                        // E.g. 50 s into a 200 s video gives floor(50 * 40000 / 200) = 10000.
                        // Before the duration is set, dividing by 0.0 yields Infinity or NaN,
                        // which the int cast turns into Integer.MAX_VALUE or 0.
                        int progress = (int) Math.floor((currPlayTime * SEEKBAR_STEP) / getDuration());
                        ytView.getSeekbar().setProgress(progress);
                    }
                });
            }
        });

    }

    /**
     * Bei der Verschiebung der SeekBar wird automatisch die aktuelle Zeit angezeigt, wobei
     * diese nur geschieht wenn der Nutzer selbst den Slider bewegt
     */
    private void animateCurrentTime(int value) {
        // Same step-to-seconds conversion as the seek handler, used only for the label during a
        // drag, e.g. step 10000 on a 120 s video shows 0:30.
        double currVal = (value * getDuration()) / SEEKBAR_STEP;
        ytView.setCurrentTimeText(YoutubeUtils.formatTime(currVal));
    }

    // Getters and Setters
    public double getDuration() {
        return mVideoDuration;
    }

    /**
     * Set from the interface's duration callback. Until then, the seek and polling conversions
     * divide or multiply by 0.
     */
    public void setDuration(double mVideoDuration) {
        this.mVideoDuration = mVideoDuration;
    }

    /**
     * Once YoutubePlayerInterface passes true, the timer begins polling on its next tick.
     */
    public void setStartUpdatingCurrentTime(boolean startUpdatingCurrentTime) {
        this.startUpdatingCurrentTime = startUpdatingCurrentTime;
    }
}
