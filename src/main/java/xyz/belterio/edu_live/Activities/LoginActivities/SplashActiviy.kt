/*
 * Splash screen that initializes Firebase, installs the Play Integrity App Check provider, then
 * routes by login state. checkLoginStatus asks AuthManager for the current user. With a user it
 * starts a device-ID check, subscribes to the general notification topic, stores the user in
 * Models and opens MainActivity with it as the "user" extra. Without one it opens PhoneAuthLogin.
 * The device check runs in its own callbacks and doesn't hold up navigation.
 */
package xyz.belterio.edu_live.Activities.LoginActivities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.messaging.FirebaseMessaging
import xyz.belterio.edu_live.Activities.MainActivity
import xyz.belterio.edu_live.FirebaseModels.Models
import xyz.belterio.edu_live.Locale.LocalizationActivity
import xyz.belterio.edu_live.R
import xyz.belterio.edu_live.Utility.AuthManager
import xyz.belterio.edu_live.Utility.DeviceManager
import xyz.belterio.edu_live.Utility.Result

class SplashActiviy : LocalizationActivity() {

    private val TAG = "SplashActiviy"

    @SuppressLint("HardwareIds", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_activiy)

        // Firebase is initialized and App Check installed before checkLoginStatus so the Firebase
        // calls that follow run on an app with the provider already set.
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        checkLoginStatus()

    }

    private fun checkLoginStatus() {
        AuthManager.checkLoginStatus { result ->

            if (result is Result.Success) {
                val user = result.value
                // ANDROID_ID from secure settings identifies this device for comparison with the
                // ID stored for the user.
                val deviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val userID = user.uId
                // A user without uId skips the device check but still goes on to MainActivity.
                if (userID != null) {
                    DeviceManager.getDeviceId(userID) { result ->
                        if (result is Result.Success) {
                            // Only a match is logged; a different stored ID leads to no action
                            // here.
                            if (deviceID == result.value) {
                                Log.i("DeviceID_TAG", "checkLoginStatus: Device Id Matches")
                            }

                        } else if (result is Result.Failure) {
                            Log.i("DeviceID_TAG", "checkLoginStatus: Exception: ${result.reason}")

                            // Exactly this message string marks that no device record exists yet,
                            // so only then is the current ANDROID_ID stored; any other failure is
                            // just logged. The cast throws if reason is not an Exception.
                            if ((result.reason as Exception).message == "Document Snapshot not Found!!") {
                                Log.i(
                                    "DeviceID_TAG",
                                    "checkLoginStatus: Should set the DeviceId here :) "
                                )
                                DeviceManager.setDeviceId(deviceID, userID) { result ->
                                    if (result is Result.Success) {
                                        Log.i(
                                            "DeviceID_TAG",
                                            "checkLoginStatus: DeviceId Set successfully"
                                        )
                                    } else if (result is Result.Failure) {
                                        Log.i(
                                            "DeviceID_TAG",
                                            "checkLoginStatus: Exception: ${result.reason}"
                                        )
                                    }
                                }

                            }


                        }

                    }
                }

                FirebaseMessaging.getInstance().subscribeToTopic("general_notification")

                // This runs right after the device lookup starts, without waiting for its
                // callback, so MainActivity may open before the device ID is checked or stored.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("user", user)
                Models.setUser(user)
                Log.e("TAG", "checkLoginStatus: ${user.uId}", )
                startActivity(intent)
                finish()
            } else if (result is Result.Failure) {
                val intent = Intent(this, PhoneAuthLogin::class.java)
                startActivity(intent)

            }
            // Runs for every result, so the splash leaves the back stack on both paths.
            finish()
        }
    }

}
