// Stand-in for FirebaseUI's FirebaseAuthUIAuthenticationResult: the result code with the sign-in screen's answer.
package com.firebase.ui.auth.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.IdpResponse;

public class FirebaseAuthUIAuthenticationResult {
    private final Integer resultCode;
    private final IdpResponse idpResponse;

    public FirebaseAuthUIAuthenticationResult(@NonNull Integer resultCode, @Nullable IdpResponse idpResponse) {
        this.resultCode = resultCode;
        this.idpResponse = idpResponse;
    }

    @Nullable
    public IdpResponse getIdpResponse() {
        return idpResponse;
    }

    @NonNull
    public Integer getResultCode() {
        return resultCode;
    }
}
