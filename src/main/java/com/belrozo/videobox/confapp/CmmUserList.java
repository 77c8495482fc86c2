/*
 * A list of meeting users held by the conference engine, reached through a native handle. A zero
 * handle, or a user the engine does not know, gives null.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

public class CmmUserList {

    private final long mNativeHandle;

    public CmmUserList(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @Nullable
    public CmmUser getUserById(long userId) {
        long userHandle = mNativeHandle == 0 ? 0 : getUserByIdImpl(mNativeHandle, userId);
        return userHandle == 0 ? null : new CmmUser(userHandle);
    }

    private native long getUserByIdImpl(long nativeHandle, long userId);
}
