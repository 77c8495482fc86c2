/*
 * Tells whether this device joined the meeting as a companion of a room system.
 */
package com.belrozo.videobox.util;

public class CompanionModeHelper {

    private static final CompanionModeHelper instance = new CompanionModeHelper();

    public static CompanionModeHelper getInstance() {
        return instance;
    }

    public native boolean isInCompanionMode();
}
