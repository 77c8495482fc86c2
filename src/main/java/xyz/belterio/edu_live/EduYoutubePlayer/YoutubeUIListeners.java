/*
 * Groups three static nested listener classes for the player's seek bar and buttons. Every
 * callback body is empty, so attaching any of them makes that control ignore its events.
 * YoutubePlayerController installs its own anonymous listeners instead.
 */
package xyz.belterio.edu_live.EduYoutubePlayer;

import android.view.View;
import android.widget.SeekBar;

/**
 * Diese Klasse regelt die Standard-Implementierung fÃ¼r jeden UIComponent des Youtube-Players wie z.B.
 *  - Play
 *  - Stop
 *  - Forward Sekunden
 *  - Jump Seconds To Back
 *  - Geschwindigkeit-Stuffe
 *  - SeekBar
 */
public class YoutubeUIListeners {
    /**
     * Implements all three seek bar callbacks as no-ops.
     */
    public static class DefaultSeekbarOnChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public static class SpeedBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }

    public static class DefaultButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }
}
