/*
 * One participant of a meeting as the conference engine holds it, reached through a native handle.
 * Every getter checks the handle and answers the empty value (false, 0, null) for a zero handle
 * without calling native code. The status objects come from native code as serialized messages.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;

public class CmmUser {

    /**
     * Handle of the engine's user object. A value of 0 is accepted and makes this a placeholder
     * that answers false, 0 or null. CmmUserList and CmmConfInst turn a zero handle into null
     * instead of building one, but the constructor itself does not check.
     */
    private final long mNativeHandle;

    public CmmUser(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Three outcomes collapse to null: a zero handle, no bytes from the engine, or bytes that fail
     * to parse. The parse error is swallowed, so callers need only a null check. An empty array is
     * valid protobuf and yields a status with audiotype 0 and isMuted false.
     */
    @Nullable
    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        byte[] data = mNativeHandle == 0 ? null : getAudioStatusObjImpl(mNativeHandle);
        if (data == null) {
            return null;
        }
        try {
            return ConfAppProtos.CmmAudioStatus.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * The same null rules as the audio status apply. The parsed CmmVideoStatus carries no fields,
     * so a non-null result only says the engine supplied well-formed bytes.
     */
    @Nullable
    public ConfAppProtos.CmmVideoStatus getVideoStatusObj() {
        byte[] data = mNativeHandle == 0 ? null : getVideoStatusObjImpl(mNativeHandle);
        if (data == null) {
            return null;
        }
        try {
            return ConfAppProtos.CmmVideoStatus.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Every boolean getter below answers false for a zero handle, so a placeholder user looks like
     * one with each flag off.
     */
    public boolean isSharingPureComputerAudio() {
        return mNativeHandle == 0 ? false : isSharingPureComputerAudioImpl(mNativeHandle);
    }
    public boolean getRaiseHandState() {
        return mNativeHandle == 0 ? false : getRaiseHandStateImpl(mNativeHandle);
    }
    /**
     * The timestamp is passed through as the engine reports it. Here 0 doubles as the no-user
     * answer, so a real 0 cannot be told apart from a zero handle.
     */
    public long getRaiseHandTimestamp() {
        return mNativeHandle == 0 ? 0 : getRaiseHandTimestampImpl(mNativeHandle);
    }
    public boolean isInterpreter() {
        return mNativeHandle == 0 ? false : isInterpreterImpl(mNativeHandle);
    }
    public boolean isVirtualAssistantUser() {
        return mNativeHandle == 0 ? false : isVirtualAssistantUserImpl(mNativeHandle);
    }
    public boolean isInBOMeeting() {
        return mNativeHandle == 0 ? false : isInBOMeetingImpl(mNativeHandle);
    }
    public boolean isFilteredByEnterPBO() {
        return mNativeHandle == 0 ? false : isFilteredByEnterPBOImpl(mNativeHandle);
    }
    /**
     * The String getters answer null for a zero handle, so callers must null-check the result as
     * well as the user.
     */
    public String getScreenName() {
        return mNativeHandle == 0 ? null : getScreenNameImpl(mNativeHandle);
    }
    /**
     * The node id is what ConfHelper.isQAAllowed passes to the meeting status; a placeholder user
     * gives 0.
     */
    public long getNodeId() {
        return mNativeHandle == 0 ? 0 : getNodeIdImpl(mNativeHandle);
    }
    public String getConfUserID() {
        return mNativeHandle == 0 ? null : getConfUserIDImpl(mNativeHandle);
    }
    public String getUserDeviceId() {
        return mNativeHandle == 0 ? null : getUserDeviceIdImpl(mNativeHandle);
    }
    public String getPronouns() {
        return mNativeHandle == 0 ? null : getPronounsImpl(mNativeHandle);
    }
    public String getUserGUID() {
        return mNativeHandle == 0 ? null : getUserGUIDImpl(mNativeHandle);
    }
    public boolean isSendingVideo() {
        return mNativeHandle == 0 ? false : isSendingVideoImpl(mNativeHandle);
    }
    public boolean hasCamera() {
        return mNativeHandle == 0 ? false : hasCameraImpl(mNativeHandle);
    }
    public boolean isInCompanionMode() {
        return mNativeHandle == 0 ? false : isInCompanionModeImpl(mNativeHandle);
    }
    public boolean isCompanionZEUser() {
        return mNativeHandle == 0 ? false : isCompanionZEUserImpl(mNativeHandle);
    }
    public boolean isViewOnlyUserCanTalk() {
        return mNativeHandle == 0 ? false : isViewOnlyUserCanTalkImpl(mNativeHandle);
    }
    public boolean isInAttentionMode() {
        return mNativeHandle == 0 ? false : isInAttentionModeImpl(mNativeHandle);
    }
    public boolean isSimuliveUser() {
        return mNativeHandle == 0 ? false : isSimuliveUserImpl(mNativeHandle);
    }
    /**
     * A value of 0 means no parent; ConfHelper.isParentInMeeting treats 0 as not in the meeting
     * without a lookup.
     */
    public long getParentUserId() {
        return mNativeHandle == 0 ? 0 : getParentUserIdImpl(mNativeHandle);
    }
    public boolean isSupportProctoringMode() {
        return mNativeHandle == 0 ? false : isSupportProctoringModeImpl(mNativeHandle);
    }
    public long getUniqueUserID() {
        return mNativeHandle == 0 ? 0 : getUniqueUserIDImpl(mNativeHandle);
    }
    public boolean isMultiStreamUser() {
        return mNativeHandle == 0 ? false : isMultiStreamUserImpl(mNativeHandle);
    }
    public boolean isParentUser() {
        return mNativeHandle == 0 ? false : isParentUserImpl(mNativeHandle);
    }
    public boolean isRTMPUser() {
        return mNativeHandle == 0 ? false : isRTMPUserImpl(mNativeHandle);
    }
    /**
     * Each native getter receives the handle as a parameter and is reached only after its wrapper
     * has found it nonzero.
     */
    private native boolean isSharingPureComputerAudioImpl(long nativeHandle);
    private native boolean getRaiseHandStateImpl(long nativeHandle);
    private native long getRaiseHandTimestampImpl(long nativeHandle);
    private native boolean isInterpreterImpl(long nativeHandle);
    private native boolean isVirtualAssistantUserImpl(long nativeHandle);
    private native boolean isInBOMeetingImpl(long nativeHandle);
    private native boolean isFilteredByEnterPBOImpl(long nativeHandle);
    private native String getScreenNameImpl(long nativeHandle);
    private native long getNodeIdImpl(long nativeHandle);
    private native String getConfUserIDImpl(long nativeHandle);
    private native String getUserDeviceIdImpl(long nativeHandle);
    private native String getPronounsImpl(long nativeHandle);
    private native String getUserGUIDImpl(long nativeHandle);
    private native boolean isSendingVideoImpl(long nativeHandle);
    private native boolean hasCameraImpl(long nativeHandle);
    private native boolean isInCompanionModeImpl(long nativeHandle);
    private native boolean isCompanionZEUserImpl(long nativeHandle);
    private native boolean isViewOnlyUserCanTalkImpl(long nativeHandle);
    private native boolean isInAttentionModeImpl(long nativeHandle);
    private native boolean isSimuliveUserImpl(long nativeHandle);
    private native long getParentUserIdImpl(long nativeHandle);
    private native boolean isSupportProctoringModeImpl(long nativeHandle);
    private native long getUniqueUserIDImpl(long nativeHandle);
    private native boolean isMultiStreamUserImpl(long nativeHandle);
    private native boolean isParentUserImpl(long nativeHandle);
    private native boolean isRTMPUserImpl(long nativeHandle);

    /**
     * Status objects come back as serialized bytes rather than Java objects, and the getters above
     * decode them with the ConfAppProtos parsers.
     */
    private native byte[] getAudioStatusObjImpl(long nativeHandle);

    private native byte[] getVideoStatusObjImpl(long nativeHandle);
}
