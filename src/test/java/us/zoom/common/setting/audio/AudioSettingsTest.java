/*
 * Covers how AudioSettingCallback relays setting changes to registered SettingObserver instances,
 * and how AudioSettingHelper's wrappers return false or null in the JVM test run. It also checks
 * the three device names the helper builds for an audio source.
 */
package us.zoom.common.setting.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioSettingsTest {

    @Test
    public void callbackRelaysToEachObserverOnce() {
        List<String> calls = new ArrayList<>();
        SettingObserver observer = new SettingObserver() {
            public void onManualSpkEmbStatusChanged(boolean status) { calls.add("spk " + status); }
            public void onPersonalizedAudioIsolationEnableChanged(boolean on) { calls.add("iso " + on); }
        };
        AudioSettingCallback callback = AudioSettingCallback.getInstance();
        callback.observe(observer);
        // The observer is registered twice, yet the status change is recorded once, so the
        // duplicate registration is ignored.
        callback.observe(observer);
        callback.OnManualSpkEmbStatusChanged(true);
        callback.unObserve(observer);
        // After unObserve, this change is expected to reach no observer.
        callback.OnPersonalizedAudioIsolationEnableChanged(true);
        assertEquals(Collections.singletonList("spk true"), calls);
    }

    @Test
    public void wrappersRefuseWhileTheModuleIsMissing() {
        AudioSettingHelper helper = AudioSettingHelper.getInstance();
        assertFalse(helper.activateVoicePrint());
        assertFalse(helper.setAndroidPSEDeviceGuid("Mic+15"));
        assertNull(helper.getAudioProfile());
        // RECORD_AUDIO is not granted, which is checked first.
        assertFalse(helper.startRecord(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void deviceNamesAndGuidPerSource() {
        Context context = RuntimeEnvironment.getApplication();
        AudioSettingHelper helper = AudioSettingHelper.getInstance();
        String model = android.os.Build.MODEL;
        // For source 0 the names are the model with the speaker-phone suffix, the bare model, and
        // the sanitized string model+builtin+source+speaker state. Source 7 gives None in the
        // first two slots and None+builtin+7+off in the third.
        assertArrayEquals(new String[]{model + ".AUDIO_SOURCE_SPEAKER_PHONE", model, helper.sanitizeName(model + "+builtin+0+off")},
                helper.getAudioDeviceNames(context, 0));
        assertArrayEquals(new String[]{"None", "None", "None+builtin+7+off"}, helper.getAudioDeviceNames(context, 7));

        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(true);
        // Switching the speaker phone on turns the last part of the third name from off to on.
        assertEquals(helper.sanitizeName(model + "+builtin+0+on"), helper.getAudioDeviceNames(context, 0)[2]);
        // sanitizeName drops the characters $, space, %, @ and &, so A$ %b@& becomes Ab.
        assertEquals("Ab", helper.sanitizeName("A$ %b@&"));
    }
}
