/*
 * Java side of the client engine's UI events.
 */
package com.belrozo.videobox.ptapp;

public class PTUI {

    private static final PTUI instance = new PTUI();

    public static PTUI getInstance() {
        return instance;
    }

    /**
     * Has the engine treat the user as signed in with the given login result while the servers
     * are in disaster mode.
     */
    public native void fakeLoginForDisasterMode(long loginResult);
}
