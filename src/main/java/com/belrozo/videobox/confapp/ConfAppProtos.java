/* Protocol-buffer messages of the conference app. */
package com.belrozo.videobox.confapp;

public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    /** A caption (closed-caption / transcript) message. */
    public static final class CCMessage {
    }
}
