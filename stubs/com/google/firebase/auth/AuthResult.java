// Stand-in for Firebase Authentication's AuthResult: the account a sign-in or link ended with.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
