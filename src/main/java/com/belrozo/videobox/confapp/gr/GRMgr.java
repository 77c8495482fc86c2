/*
 * The engine's green-room manager, reached through a native handle that the engine sets. With a
 * zero handle the id transform answers 0 without calling native code.
 */
package com.belrozo.videobox.confapp.gr;

public class GRMgr {

    private static final GRMgr instance = new GRMgr();

    /** Written by the native engine. */
    private long mNativeHandle;

    public static GRMgr getInstance() {
        return instance;
    }

    public long transformGRUserToWebinarUser(long userId) {
        return mNativeHandle == 0 ? 0 : transformGRUserToWebinarUserImpl(mNativeHandle, userId);
    }

    private native long transformGRUserToWebinarUserImpl(long nativeHandle, long userId);
}
