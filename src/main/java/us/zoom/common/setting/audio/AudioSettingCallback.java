/*
 * Process-wide singleton that relays audio-setting change events to registered SettingObserver
 * instances. initialize and uninitialize bind and unbind the native side, and the protected On*
 * methods fan each event out to every observer. Observers live in a CopyOnWriteArraySet, so each
 * dispatch iterates a snapshot. Adding the same observer twice has no effect, and calling observe
 * or unObserve during a dispatch does not disturb it.
 */
package us.zoom.common.setting.audio;

import java.util.concurrent.CopyOnWriteArraySet;

public class AudioSettingCallback {

   private final static String TAG = "AudioSettingCallback";

   private boolean initialized = false;
   private static AudioSettingCallback instance;
   private final CopyOnWriteArraySet<SettingObserver> observers = new CopyOnWriteArraySet<>();

   private AudioSettingCallback() {
   }

   protected void OnManualSpkEmbStatusChanged(boolean status) {
     try {
        // The try wraps the whole loop. A Throwable from one observer is printed, and the
        // observers after it get no call for this event.
        for (SettingObserver observer : observers) {
           if (observer != null) {
              observer.onManualSpkEmbStatusChanged(status);
           }
        }
     } catch (Throwable e) {
        e.printStackTrace();
     }
   }

   protected void OnPersonalizedAudioIsolationEnableChanged(boolean isEnable) {
      try {
         for (SettingObserver observer : observers) {
            if (observer != null) {
               observer.onPersonalizedAudioIsolationEnableChanged(isEnable);
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }
   
   public void initialize() {
      nativeInit();
      this.initialized = true;
   }

   private native void nativeInit();

   public void observe(SettingObserver observer) {
      this.observers.add(observer);
   }

   public void unObserve(SettingObserver observer) {
      this.observers.remove(observer);
   }   

   public void uninitialize() {
      nativeUninit();
      this.initialized = false;
   }

   private native void nativeUninit();

   /**
    * The instance is created on first call and reused afterwards.
    */
   public static AudioSettingCallback getInstance() {
      if (instance == null) {
         instance = new AudioSettingCallback();
      }
      return instance;
   }

}
