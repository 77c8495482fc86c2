// Stand-in for FirebaseUI's IdpResponse: the sign-in screen's answer, carried in its result intent.
package com.firebase.ui.auth;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdpResponse {
    private static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.ERROR_CODE";
    private static final int NO_ERROR = -1;

    private final FirebaseUiException error;

    IdpResponse(@Nullable FirebaseUiException error) {
        this.error = error;
    }

    /** Null when the screen was left without an answer (backed out). */
    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_ERROR_CODE)) {
            return null;
        }
        int code = resultIntent.getIntExtra(EXTRA_ERROR_CODE, NO_ERROR);
        return new IdpResponse(code == NO_ERROR ? null : new FirebaseUiException(code));
    }

    @NonNull
    public static Intent getErrorIntent(@NonNull Exception e) {
        // Any other exception becomes UNKNOWN_ERROR here and its message is dropped; FirebaseUI
        // keeps the original message in the FirebaseUiException it builds.
        FirebaseUiException error = e instanceof FirebaseUiException
                ? (FirebaseUiException) e : new FirebaseUiException(ErrorCodes.UNKNOWN_ERROR);
        return new IdpResponse(error).toIntent();
    }

    @Nullable
    public FirebaseUiException getError() {
        return error;
    }

    @NonNull
    public Intent toIntent() {
        return new Intent().putExtra(EXTRA_ERROR_CODE, error == null ? NO_ERROR : error.getErrorCode());
    }
}
