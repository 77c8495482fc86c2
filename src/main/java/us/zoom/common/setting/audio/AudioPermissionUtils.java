/* Checks the audio permissions the audio settings need. */
package us.zoom.common.setting.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Static helper that cannot be instantiated. hasRecordAudioPermission returns false for a null
 * context, and otherwise true only when ContextCompat reports RECORD_AUDIO as granted.
 */
public final class AudioPermissionUtils {
    private AudioPermissionUtils() {
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
