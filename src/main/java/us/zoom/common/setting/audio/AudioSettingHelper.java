/*
 * Singleton wrapper around native personalized audio isolation, voice-print recording and
 * audio-profile calls, plus Android device lookup used to build a device identifier. Each public
 * native wrapper first checks isAvailable, which needs the common module to be present, enabled
 * and initialized, and initialize2 to have run. When that check fails, the wrapper returns false
 * or null, or does nothing. getAudioDeviceNames picks speaker and mic names for an audio source
 * and builds a guid; getAudioDeviceInfo does the lookup on API 23 and above. selectDeviceGuid
 * hands that guid to the native side.
 */
package us.zoom.common.setting.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import audioroute.device.HeadsetUtil;

import us.zoom.business.common.ZmCommonManager;
import us.zoom.core.helper.Logger;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ExceptionUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class AudioSettingHelper {
   private final static String TAG = "AudioSettingHelper";
   private static AudioSettingHelper instance;
   
   private AudioSettingHelper() {
   }
   
   /**
    * True from nativeInit in initialize2 until uninitialize2 clears it. It is one condition of the
    * isAvailable gate.
    */
   private boolean initialized = false;
   
   /**
    * nativeInit runs only once until the flag is cleared, but AudioSettingCallback.initialize runs
    * on every call.
    */
   public void initialize2() {
      if (!initialized) {
         nativeInit(ZmBaseApplication.getContext());
         initialized = true;
      }
      AudioSettingCallback.getInstance().initialize();
   }
      
   /**
    * getModule is checked for null first because the other branch dereferences it.
    */
   private boolean isAvailable() {
      if (ZmCommonManager.getInstance().getModule() == null) {
         return false;
      } else {
         return ZmCommonManager.getInstance().isEnabled() && ZmCommonManager.getInstance().getModule().isInitialized() && initialized;
      }
   }
   
   /**
    * Native teardown runs only when isAvailable holds, and the flag is cleared before
    * nativeUninit. If the module is unavailable, initialized stays true. The callback is
    * uninitialized in every case.
    */
   public void uninitialize2() {
      if (isAvailable()) {
         initialized = false;
         nativeUninit();
      }
      AudioSettingCallback.getInstance().uninitialize();
   }
   
   private native void nativeInit(Context context);

   private native void nativeUninit();

   private native boolean isPersonalizedAudioIsolationEnabledImpl();

   private native boolean isPersonalizedVoiceIsolationEnabledInMeetingImpl();

   private native void setPersonalizedVoiceIsolationEnabledInMeetingImpl(boolean enable);

   private native boolean startRecordImpl();

   private native boolean stopRecordImpl();

   private native boolean isCurrentHardwareSupportPSEImpl();

   private native boolean activateVoicePrintImpl();

   private native boolean isVoicePrintDataExistImpl(boolean checkPcmFileExist);
   private native boolean deletePersonlizeAudioSignatureImpl();
   
   private native void setAudioProfileImpl(int audioProfileStyle);
   private native AudioProfileResult getAudioProfileImpl();
   
   public boolean activateVoicePrint() {
      if (!isAvailable()) {
         return false;
      }
      return activateVoicePrintImpl();
   }

   public boolean deletePersonalizedAudioSignature() {
      if (!isAvailable()) {
         return false;
      }
      return deletePersonlizeAudioSignatureImpl();
   }

   /**
    * Like the other profile setters, this returns silently when isAvailable is false, so the
    * caller gets no sign that the profile was not applied.
    */
   public void setAudioProfileStandard() {
      if (!isAvailable()) {
         return;
      }
      setAudioProfileImpl(1);
   }

   public void setAudioProfileMusic() {
      if (!isAvailable()) {
         return;
      }
      setAudioProfileImpl(2);
   }

   public void setAudioProfileVoice() {
      if (!isAvailable()) {
         return;
      }
      setAudioProfileImpl(4);
   }

   /**
    * Returns null when unavailable, so callers must check for null.
    */
   public AudioProfileResult getAudioProfile() {
      if (!isAvailable()) {
         return null;
      }
      return getAudioProfileImpl();
   }

   private native boolean setAndroidPSEDeviceGUIDImpl(String deviceGUID);
   
   public boolean isCurrentHardwareSupportPSE() {
      if (!isAvailable()) {
         return false;
      }
      return isCurrentHardwareSupportPSEImpl();
   }

   public boolean isPersonalizedAudioIsolationEnabled() {
      if (!isAvailable()) {
         return false;
      }
      return isPersonalizedAudioIsolationEnabledImpl();
   }

   public boolean isPersonalizedVoiceIsolationEnabledInMeeting() {
      if (!isAvailable()) {
         return false;
      }
      return isPersonalizedVoiceIsolationEnabledInMeetingImpl();
   }

   public void setPersonalizedVoiceIsolationEnabledInMeeting(boolean enable) {
      if (!isAvailable()) {
         return;
      }
      setPersonalizedVoiceIsolationEnabledInMeetingImpl(enable);
   }

   /**
    * The RECORD_AUDIO check comes before isAvailable. A missing permission therefore returns
    * false, and is reported when shouldReportErrors allows it, even if the native side is down.
    */
   public boolean startRecord(Context context) {
      if (!AudioPermissionUtils.hasRecordAudioPermission(context)) {
         if (ZmCommonManager.getInstance().shouldReportErrors()) {
            ExceptionUtils.report(new RuntimeException("the method stopRecord called but RECORD_AUDIO haven't granted"));
         }
         return false;
      }
      if (!isAvailable()) {
         return false;
      }
      return startRecordImpl();
   }

   public boolean stopRecord() {
      if (!isAvailable()) {
         return false;
      }
      return stopRecordImpl();
   }

   public boolean isVoicePrintDataExist(boolean checkPcmFileExist) {
      if (!isAvailable()) {
         return false;
      }
      return isVoicePrintDataExistImpl(checkPcmFileExist);
   }

   public static AudioSettingHelper getInstance() {
      if (instance == null) {
         instance = new AudioSettingHelper();
      }
      return instance;
   }

   /**
    * Returns null for null or empty input despite the annotation. Every $, %, @, & and space is
    * removed, then at most the first 120 characters are kept. For example, "My
    * Phone+builtin+0+off" becomes "MyPhone+builtin+0+off".
    */
   public String sanitizeName(@NonNull String fileID) {
      if (ZmStringUtils.isEmptyOrNull(fileID)) {
         return null;
      } else {
         fileID = fileID.replaceAll("[$%@& ]", "");

         if (fileID.length() > 120) {
            fileID = fileID.substring(0, 120);
         }
      }
      return fileID;
   }

   /**
    * Returns the first device, in AudioManager order, whose type is in the set for audioSource.
    * Devices checked before it are logged as id, name, type, isSource and isSink lines. getDevices
    * needs API 23, so callers check isAtLeastM first. An audioSource outside 0 to 3 matches
    * nothing, so every device is logged and null is returned.
    */
   @TargetApi(23)
   public AudioDeviceInfo getAudioDeviceInfo(@NonNull Context context, boolean isInput,
         int audioSource) {
      AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (am == null) {
         return null;
      }

      // The mode is read once, before the loop; type 18 counts as a match only while it is
      // MODE_IN_CALL or MODE_IN_COMMUNICATION.
      int mode = am.getMode();
      AudioDeviceInfo[] audioDevices = am.getDevices(isInput ? AudioManager.GET_DEVICES_INPUTS : AudioManager.GET_DEVICES_OUTPUTS);

      StringBuilder sb = new StringBuilder();

      sb.append(isInput ? "Input:" : "Output:").append("\r\n");
      AudioDeviceInfo sampleAudioDevice = null;
      for (AudioDeviceInfo audioDevice : audioDevices) {
         int type = audioDevice.getType();

         String tempName = audioDevice.getProductName().toString();

         boolean mic = false;
         if (audioSource == 2) {
            // wired, USB, HDMI, line, aux, dock, bus and IP devices
            mic = type == 3 || type == 4 || type == 11 || type == 22 || type == 21 || type == 12 || type == 9
                  || type == 29 || type == 10 || type == 5 || type == 6 || type == 19 || type == 13 || type == 31
                  || type == 20;
         } else if (audioSource == 3) {
            // Bluetooth, BLE and hearing aid devices
            mic = type == 8 || type == 7 || type == 26 || type == 27 || type == 30 || type == 23;
         } else if (audioSource == 1) {
            // built-in earpiece or mic, or telephony while in a call
            mic = type == 1 || type == 15
                  || (type == 18 && (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION));
         } else if (audioSource == 0) {
            // built-in speaker or mic, or telephony while in a call
            mic = type == 2 || type == 24 || type == 15
                  || (type == 18 && (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION));
         }
         // The first match ends the loop, so devices after it are neither checked nor logged.
         if (mic) {
            sampleAudioDevice = audioDevice;
            break;
         } else {
            sb.append(audioDevice.getId())
                  .append(",").append(tempName)
                  .append(",").append(type)
                  .append(",").append(audioDevice.isSource())
                  .append(",").append(audioDevice.isSink())
                  .append("\r\n");
         }
      }

      Logger.e(TAG, "[getAudioDeviceInfo]%s", sb.toString());
      if (sampleAudioDevice != null) {
         Logger.e(TAG, "[getAudioDeviceInfo]selected:%s,%d", sampleAudioDevice.getProductName(),
               sampleAudioDevice.getType());
      }
      return sampleAudioDevice;
   }

   /**
    * @return the deviceGUID, or null if the device names could not be resolved
    */
   public String selectDeviceGuid(@NonNull Context context, int source) {
      // getAudioDeviceNames always returns three entries, so the guid is forwarded and returned.
      // The boolean from setAndroidPSEDeviceGuid is ignored, so the guid comes back even when the
      // native side is unavailable or refuses it.
      String[] deviceNames = getAudioDeviceNames(context, source);

      if (deviceNames.length == 3) {
         setAndroidPSEDeviceGuid(deviceNames[2]);
         return deviceNames[2];
      } else {
         return null;
      }
   }

   /**
    * Null or empty guids never reach native code. A false result can also mean that isAvailable
    * failed.
    */
   public boolean setAndroidPSEDeviceGuid(String deviceGuid) {
      if (!isAvailable()) {
         return false;
      }
      if (ZmStringUtils.isEmptyOrNull(deviceGuid)) {
         return false;
      }
      return setAndroidPSEDeviceGUIDImpl(deviceGuid);
   }
   /**
    * @return [speakerDeviceName,microphnoeDeviceName,deviceGUID]
    */
   @NonNull
   public String[] getAudioDeviceNames(@NonNull Context context, final int audioSource) {
      // Every branch below overwrites all three values, and the check after the branches turns an
      // empty or null guid into "None".
      String selectedDeviceGuid = "";
      String selectedSpeakDeviceName = "";
      String selectedMicDeviceName = "";

      AudioDeviceInfo selectSpecficMicDevice = null;
      // Earpiece source: the speaker name is the default device name with an
      // AUDIO_SOURCE_EAR_PHONE suffix. The guid is the matched input's product name and type; a
      // device named Mic of type 15 gives "Mic+15". It is "None" when nothing matches or the API
      // is below 23.
      if (audioSource == 1) {
         selectedSpeakDeviceName = ZmDeviceUtils.getDeviceDefaultName() + "." + "AUDIO_SOURCE_EAR_PHONE";
         selectedMicDeviceName = ZmDeviceUtils.getDeviceDefaultName();
         if (ZmOsUtils.isAtLeastM()) {
            selectSpecficMicDevice = getAudioDeviceInfo(context, true, audioSource);
         }

         if (selectSpecficMicDevice != null) {
            selectedDeviceGuid = selectSpecficMicDevice.getProductName().toString()
                  + "+"
                  + selectSpecficMicDevice.getType();
         } else {
            selectedDeviceGuid = "None";
         }

         if (ZmStringUtils.isEmptyOrNull(selectedDeviceGuid)) {
            selectedDeviceGuid = selectedMicDeviceName + "+" + "builtin" + "+" + audioSource;
         }
      } else if (audioSource == 0) {
         // Speakerphone source: the names are built the same way but with an
         // AUDIO_SOURCE_SPEAKER_PHONE suffix. When no input matches, or the API is below 23, the
         // guid falls back to the mic name followed by "+builtin+0".
         selectedSpeakDeviceName = ZmDeviceUtils.getDeviceDefaultName() + "." + "AUDIO_SOURCE_SPEAKER_PHONE";
         selectedMicDeviceName = ZmDeviceUtils.getDeviceDefaultName();
         AudioDeviceInfo deviceInfo;
         if (ZmOsUtils.isAtLeastM()) {
            deviceInfo = getAudioDeviceInfo(context, true, audioSource);

            if (deviceInfo != null) {
               selectedDeviceGuid = deviceInfo.getProductName().toString() + "+" + deviceInfo.getType();
            } else {
               selectedDeviceGuid = "None";
            }
         } else {
            selectedDeviceGuid = "None";
         }
         if (ZmStringUtils.isEmptyOrNull(selectedDeviceGuid) || "None".equals(selectedDeviceGuid)) {
            selectedDeviceGuid = selectedMicDeviceName + "+" + "builtin" + "+" + audioSource;
         }

      } else if (audioSource == 2
            || audioSource == 3) {
         // Wired (2) or Bluetooth (3): the speaker name comes from the first matching output
         // device, and the mic name and guid from the first matching input. Below API 23 a fixed
         // name or the headset name is used instead, and the guid is tagged wired_bt.
         boolean isWired = audioSource == 2;
         if (ZmOsUtils.isAtLeastM()) {
            selectSpecficMicDevice = getAudioDeviceInfo(context, false, audioSource);
            if (selectSpecficMicDevice != null) {
               selectedSpeakDeviceName = selectSpecficMicDevice.getProductName().toString();
            } else {
               selectedSpeakDeviceName = "None";
            }
         } else {
            if (isWired) {
               selectedSpeakDeviceName = "AUDIO_SOURCE_WIRED";
            } else {
               selectedSpeakDeviceName = HeadsetUtil.getInstance().getHeadsetName();
            }
         }

         // An empty name from the output lookup or from the headset falls back to the default
         // device name.
         if (TextUtils.isEmpty(selectedSpeakDeviceName)) {
            selectedSpeakDeviceName = ZmDeviceUtils.getDeviceDefaultName();
         }

         if (ZmOsUtils.isAtLeastM()) {
            selectSpecficMicDevice = getAudioDeviceInfo(context, true, audioSource);
            if (selectSpecficMicDevice != null) {
               selectedMicDeviceName = selectSpecficMicDevice.getProductName().toString();
               selectedDeviceGuid = selectedMicDeviceName + "+" + selectSpecficMicDevice.getType();
            } else {
               // With no matching input, both the mic name and the guid become "None", and the
               // guid later gains only the speakerphone suffix.
               selectedDeviceGuid = "None";
               selectedMicDeviceName = "None";
            }
         } else {
            if (isWired) {
               selectedMicDeviceName = "AUDIO_SOURCE_WIRED";
            } else {
               selectedMicDeviceName = HeadsetUtil.getInstance().getHeadsetName();
            }
            selectedDeviceGuid = selectedMicDeviceName + "+" + "wired_bt" + "+" + audioSource;
         }
         if (TextUtils.isEmpty(selectedSpeakDeviceName)) {
            selectedSpeakDeviceName = ZmDeviceUtils.getDeviceDefaultName();
         }
      } else {
         // Any other source skips device lookup, giving "None" names and a guid of "None+builtin+"
         // followed by the source.
         selectedSpeakDeviceName = "None";
         selectedMicDeviceName = "None";
         selectedDeviceGuid = "None+" + "builtin" + "+" + audioSource;
      }

      selectedDeviceGuid = ZmStringUtils.isEmptyOrNull(selectedDeviceGuid) ? "None" : selectedDeviceGuid;
      // The speakerphone state is appended before sanitizing, so the same device gives different
      // guids with speakerphone on and off. Source 0 with no match on a device named "My Phone"
      // builds "My Phone+builtin+0+off", which ends as "MyPhone+builtin+0+off".
      selectedDeviceGuid += "+" + getSpeakerphoneState(context);
      selectedDeviceGuid = sanitizeName(selectedDeviceGuid);
      String[] deviceNames = new String[] {
          selectedSpeakDeviceName, selectedMicDeviceName, selectedDeviceGuid
      };
      Logger.e(TAG, "speaker:%s,mic:%s,guid:%s", selectedSpeakDeviceName, selectedMicDeviceName,
            selectedDeviceGuid);
      return deviceNames;
   }

   /**
    * Returns "off" when AudioManager cannot be obtained.
    */
   private static String getSpeakerphoneState(@NonNull Context context) {
      String onOff = "off";
      AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (am != null && am.isSpeakerphoneOn()) {
         onOff = "on";
      }
      return onOff;
   }
}
