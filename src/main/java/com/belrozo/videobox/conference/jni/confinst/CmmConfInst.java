/*
 * The conference instance held by the engine, reached through a native handle. With a zero handle
 * commands are not sent (false) and lookups give null.
 */
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.CmmUser;

public class CmmConfInst implements IConfInst {

    private final long mNativeHandle;

    public CmmConfInst(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @Override
    public boolean handleUserCmd(int cmd, long userId) {
        return mNativeHandle != 0 && handleUserCmdImpl(mNativeHandle, cmd, userId);
    }

    @Override
    public boolean handleConfCmd(int cmd) {
        return mNativeHandle != 0 && handleConfCmdImpl(mNativeHandle, cmd);
    }

    @Override
    public CmmUser getUserByIdBeFilteredByEnterNewBO(long userId) {
        long userHandle = mNativeHandle == 0 ? 0 : getUserByIdBeFilteredByEnterNewBOImpl(mNativeHandle, userId);
        return userHandle == 0 ? null : new CmmUser(userHandle);
    }

    private native boolean handleUserCmdImpl(long nativeHandle, int cmd, long userId);

    private native boolean handleConfCmdImpl(long nativeHandle, int cmd);

    private native long getUserByIdBeFilteredByEnterNewBOImpl(long nativeHandle, long userId);
}
