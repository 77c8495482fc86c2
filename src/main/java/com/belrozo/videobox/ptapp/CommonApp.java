/*
 * Java side of the engine's common app settings.
 */
package com.belrozo.videobox.ptapp;

public class CommonApp {

    /**
     * The web page that explains the survivability (disaster) mode.
     */
    public native String getSurvivabilityModeLearnMoreLink();
}
