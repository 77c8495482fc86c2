/*
 * Formats second counts for the player's time labels.
 */
package xyz.belterio.edu_live.EduYoutubePlayer;

/**
 * Diese Klasse helpt verschiedene nÃ¼tzliche Funktionalitaten zu realisieren
 * z.B.: formatTime
 */
public class YoutubeUtils {

    /**
     * Minutes are not capped at 60, and both parts truncate: 129.7 gives 2:09 and 3725 gives
     * 62:05.
     */
    public static String formatTime(double secondsTime) {
//         Noetig um die Zeit im folgenden Format korrekt darzustellen
//         ex.: 2:09, 10:10.
        return String.format("%d:%02d",
                (int) (secondsTime/60), (int) (secondsTime % 60));
    }
}
