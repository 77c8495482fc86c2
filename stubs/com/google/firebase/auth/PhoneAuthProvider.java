// Stand-in for Firebase Authentication's PhoneAuthProvider: "sends" a code by writing it to the log (tag PhoneAuthProvider).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    /** The answer goes to the options' callbacks on the main looper, unless their activity has gone. */
    public static void verifyPhoneNumber(@NonNull PhoneAuthOptions options) {
        Runnable answer;
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseException e = new FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.");
            answer = () -> options.callbacks.onVerificationFailed(e);
        } else {
            String verificationId = options.auth.sendCode(options.phoneNumber);
            // This stub only ever answers with onCodeSent or onVerificationFailed, while Firebase
            // can also call onVerificationCompleted through instant verification or SMS
            // auto-retrieval.
            answer = () -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.activity == null || !options.activity.isDestroyed()) {
                answer.run();
            }
        });
    }

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException e);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
