// Stand-in for Firebase Authentication's FirebaseAuth: accounts live in memory, no server is asked.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static FirebaseAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    /**
     * Accounts and the signed-in user live only in these maps and fields, so all of them are gone
     * when the app process ends, unlike Firebase, which keeps accounts on its servers and restores
     * the signed-in user on the next start.
     */
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    /** verification id -> {phone number, code sent} */
    private final Map<String, String[]> sentCodes = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return onMainLooper(() -> {
            FirebaseUser user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
            if (user == null) {
                throw new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
            }
            if (!user.hasPassword(password)) {
                throw new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid.");
            }
            return signIn(user);
        });
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return onMainLooper(() -> {
            String key = email.toLowerCase(Locale.ROOT);
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
            }
            if (usersByEmail.containsKey(key)) {
                throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
            }
            if (password.length() < 6) {
                throw new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
            }
            FirebaseUser user = new FirebaseUser(this, newUid(), email, password);
            usersByEmail.put(key, user);
            return signIn(user);
        });
    }

    /** Signs in the account that holds the credential's phone number, creating it when there is none. */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull PhoneAuthCredential credential) {
        return onMainLooper(() -> {
            String phone = usePhoneCredential(credential);
            FirebaseUser user = usersByPhone.get(phone);
            if (user == null) {
                user = new FirebaseUser(this, newUid(), null, null);
                user.setPhoneNumber(phone);
                usersByPhone.put(phone, user);
            }
            return signIn(user);
        });
    }

    /** No mail leaves this stand-in: the request is checked and written to the log. */
    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        return onMainLooper(() -> {
            if (!usersByEmail.containsKey(email.toLowerCase(Locale.ROOT))) {
                throw new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
            }
            Log.i(TAG, "password reset e-mail for " + email);
            return null;
        });
    }

    public void signOut() {
        currentUser = null;
    }

    /** Records a six-digit code as sent to the number and logs it, since no SMS goes out. */
    String sendCode(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        sentCodes.put(verificationId, new String[]{phoneNumber, code});
        Log.i("PhoneAuthProvider", "SMS code for " + phoneNumber + ": " + code);
        return verificationId;
    }

    /** Checks the credential against the code sent and returns its phone number; a code is used once. */
    String usePhoneCredential(PhoneAuthCredential credential) throws FirebaseAuthException {
        String[] sent = credential.getVerificationId() == null ? null : sentCodes.get(credential.getVerificationId());
        if (sent == null) {
            throw new FirebaseAuthException("ERROR_INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!sent[1].equals(credential.getSmsCode())) {
            throw new FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid.");
        }
        sentCodes.remove(credential.getVerificationId());
        return sent[0];
    }

    void linkPhone(FirebaseUser user, String phone) throws FirebaseAuthException {
        if (usersByPhone.containsKey(phone)) {
            throw new FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.");
        }
        if (user.getPhoneNumber() != null) {
            throw new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.");
        }
        user.setPhoneNumber(phone);
        usersByPhone.put(phone, user);
    }

    void deleteUser(FirebaseUser user) {
        usersByEmail.values().remove(user);
        usersByPhone.values().remove(user);
        if (currentUser == user) {
            currentUser = null;
        }
    }

    /** Runs the work on the main looper and completes the task with its outcome, as the client's callbacks arrive. */
    <T> Task<T> onMainLooper(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private AuthResult signIn(FirebaseUser user) {
        currentUser = user;
        return () -> user;
    }

    private String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
