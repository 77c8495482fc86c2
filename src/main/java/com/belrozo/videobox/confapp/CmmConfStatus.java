/*
 * The state of the current meeting as the conference engine holds it, reached through a native
 * handle. For a zero handle every query answers the empty value without calling native code.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

public class CmmConfStatus {

    /**
     * Engine handle of the status object, or 0 when ConfInstManager has no meeting. Each
     * getConfStatus call builds a new wrapper, so a held instance keeps the handle it was built
     * with.
     */
    private final long mNativeHandle;

    public CmmConfStatus(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * The && short-circuits: with a zero handle the native method is never entered and the answer
     * is false. The other boolean queries work the same way.
     */
    public boolean disabledAttendeeUnmuteSelf() {
        return mNativeHandle != 0 && disabledAttendeeUnmuteSelfImpl(mNativeHandle);
    }

    /**
     * Null stands both for no meeting and for a null the engine itself returns, so callers cannot
     * tell the two apart.
     */
    @Nullable
    public String[] getUnreadChatMessagesByUser(long userId, boolean isWebinar) {
        return mNativeHandle == 0 ? null : getUnreadChatMessagesByUserImpl(mNativeHandle, userId, isWebinar);
    }

    public boolean isMyselfInBOMeeting() {
        return mNativeHandle != 0 && isMyselfInBOMeetingImpl(mNativeHandle);
    }

    public boolean isBOStarted() {
        return mNativeHandle != 0 && isBOStartedImpl(mNativeHandle);
    }

    public boolean isMyselfInPBO() {
        return mNativeHandle != 0 && isMyselfInPBOImpl(mNativeHandle);
    }

    public boolean isQAAllowed(long userId) {
        return mNativeHandle != 0 && isQAAllowedImpl(mNativeHandle, userId);
    }

    public boolean isQADisabled() {
        return mNativeHandle != 0 && isQADisabledImpl(mNativeHandle);
    }

    /**
     * Returns a native handle of a Q&A attendee, not an id. A result of 0 means none, and
     * ConfHelper.getQABuddyByNodeId wraps a nonzero value in a ZoomQABuddy.
     */
    public long getQABuddyByNodeId(long nodeId) {
        return mNativeHandle == 0 ? 0 : getQABuddyByNodeIdImpl(mNativeHandle, nodeId);
    }

    public boolean isQABuddyInRoom(String jid) {
        return mNativeHandle != 0 && isQABuddyInRoomImpl(mNativeHandle, jid);
    }

    public boolean isVideoDisabled() {
        return mNativeHandle != 0 && isVideoDisabledImpl(mNativeHandle);
    }

    public boolean isProctoringModeStarted() {
        return mNativeHandle != 0 && isProctoringModeStartedImpl(mNativeHandle);
    }

    /**
     * The serialized bytes are returned unparsed, and decoding is left to the caller.
     */
    @Nullable
    public byte[] getRaiseHandTimeStampInfo(long userId) {
        return mNativeHandle == 0 ? null : getRaiseHandTimeStampInfoImpl(mNativeHandle, userId);
    }

    /**
     * Each native method takes the handle as a parameter rather than reading the field, and is
     * reached only after its public wrapper has found the handle nonzero.
     */
    private native boolean disabledAttendeeUnmuteSelfImpl(long nativeHandle);

    private native String[] getUnreadChatMessagesByUserImpl(long nativeHandle, long userId, boolean isWebinar);

    private native boolean isMyselfInBOMeetingImpl(long nativeHandle);

    private native boolean isBOStartedImpl(long nativeHandle);

    private native boolean isMyselfInPBOImpl(long nativeHandle);

    private native boolean isQAAllowedImpl(long nativeHandle, long userId);

    private native boolean isQADisabledImpl(long nativeHandle);

    private native long getQABuddyByNodeIdImpl(long nativeHandle, long nodeId);

    private native boolean isQABuddyInRoomImpl(long nativeHandle, String jid);

    private native boolean isVideoDisabledImpl(long nativeHandle);

    private native boolean isProctoringModeStartedImpl(long nativeHandle);

    private native byte[] getRaiseHandTimeStampInfoImpl(long nativeHandle, long userId);
}
