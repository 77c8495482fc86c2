/*
 * Entry to the conference engine's current meeting. The engine sets the native handle when a
 * meeting starts; until then it is 0 and every object handed out holds a zero handle, so it
 * answers empty values without calling native code.
 */
package com.belrozo.videobox.conference.module.confinst;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.CmmConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

public class ConfInstManager {

    private static final ConfInstManager instance = new ConfInstManager();

    /** Written by the native engine. */
    private long mNativeHandle;

    @NonNull
    public static ConfInstManager getInstance() {
        return instance;
    }

    @NonNull
    public CmmConfStatus getConfStatus() {
        return new CmmConfStatus(mNativeHandle == 0 ? 0 : getConfStatusImpl(mNativeHandle));
    }

    @NonNull
    public IConfInst getConfInst() {
        return new CmmConfInst(mNativeHandle == 0 ? 0 : getConfInstImpl(mNativeHandle));
    }

    @NonNull
    public CmmUserList getUserList() {
        return new CmmUserList(mNativeHandle == 0 ? 0 : getUserListImpl(mNativeHandle));
    }

    @NonNull
    public CmmUserList getUserListByType(int confInstType) {
        return new CmmUserList(mNativeHandle == 0 ? 0 : getUserListByTypeImpl(mNativeHandle, confInstType));
    }

    private native long getConfStatusImpl(long nativeHandle);

    private native long getConfInstImpl(long nativeHandle);

    private native long getUserListImpl(long nativeHandle);

    private native long getUserListByTypeImpl(long nativeHandle, int confInstType);
}
