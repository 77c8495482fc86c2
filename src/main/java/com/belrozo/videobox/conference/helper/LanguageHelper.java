/*
 * Caption language lookups answered by the meeting engine.
 */
package com.belrozo.videobox.conference.helper;

public class LanguageHelper {

    /**
     * Index of the language in the engine's caption language list; 0 is the default language.
     */
    public static native int getLanguageIndex(long language);
}
