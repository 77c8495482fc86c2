// Stand-in for Firebase Authentication's FirebaseUser: one in-memory account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private final String password;
    private String phoneNumber;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    /** Adds the verified phone number to this account; a wrong or used code fails the task. */
    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull PhoneAuthCredential credential) {
        return auth.onMainLooper(() -> {
            auth.linkPhone(this, auth.usePhoneCredential(credential));
            return () -> this;
        });
    }

    /** Removes this account, so its e-mail and phone number are free again, and signs it out. */
    @NonNull
    public Task<Void> delete() {
        return auth.onMainLooper(() -> {
            auth.deleteUser(this);
            return null;
        });
    }

    String getPhoneNumber() {
        return phoneNumber;
    }

    void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    boolean hasPassword(String candidate) {
        return password != null && password.equals(candidate);
    }
}
