// Stand-in for FirebaseUI's ErrorCodes: the codes a failed sign-in flow returns.
package com.firebase.ui.auth;

public final class ErrorCodes {
    public static final int UNKNOWN_ERROR = 0;
    public static final int NO_NETWORK = 1;

    private ErrorCodes() {
    }
}
