/* Receives the audio-setting changes relayed by AudioSettingCallback. */
package us.zoom.common.setting.audio;

public interface SettingObserver {
    void onManualSpkEmbStatusChanged(boolean status);

    void onPersonalizedAudioIsolationEnableChanged(boolean isEnable);
}
