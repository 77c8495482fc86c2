/* The engine's memory log: entries under a log-point id, written by the native side. */
package com.belrozo.cmmlib;

public final class MemLogEx {
    private MemLogEx() {
    }

    public static native void memlog(String pointId, int module, int level, String message, boolean value);
}
