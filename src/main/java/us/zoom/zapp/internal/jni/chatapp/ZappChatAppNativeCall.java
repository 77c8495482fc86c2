/*
 * Acts as a process-wide entry point that native code calls for chat app operations. Every sink
 * method and the view-model binding pass straight through to one ZappChatAppNativeCallImpl. That
 * delegate is built on the first getInstance call, with its meeting or IM mode taken from
 * ZmCommonManager.isMeeting() at that moment. initialize runs the native nativeInit hook.
 */
package us.zoom.zapp.internal.jni.chatapp;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.business.common.ZmCommonManager;
import us.zoom.core.helper.Logger;

public class ZappChatAppNativeCall extends AbsZappChatAppNativeCall {

    private static final String TAG = "ZappChatAppNativeCall";

    /**
     * Created lazily and never reset, so the meeting/IM mode chosen on the first getInstance call
     * lasts for the rest of the process.
     */
    private static ZappChatAppNativeCall instance;

    /**
     * All overridden methods delegate here; this class holds no chat state of its own.
     */
    private final AbsZappChatAppNativeCall mBase;

    private native void nativeInit();

    private ZappChatAppNativeCall(boolean isConf) {
        mBase = new ZappChatAppNativeCallImpl(isConf);
    }

    /**
     * Synchronized, so concurrent first calls still produce exactly one instance and one mode
     * decision.
     */
    public static synchronized ZappChatAppNativeCall getInstance() {
        if (instance == null) {
            instance = new ZappChatAppNativeCall(ZmCommonManager.getInstance().isMeeting());
        }
        return instance;
    }

    @Override
    public void bindViewModelProvider(@NonNull ViewModelProvider vmp) {
        mBase.bindViewModelProvider(vmp);
    }

    public void initialize() {
        // Nothing here tracks whether nativeInit already ran, so every call to initialize invokes
        // it again.
        Logger.i(TAG, "initialize");
        nativeInit();
    }

    @Override
    void sinkComposeText(String sessionId, String appId) {
        mBase.sinkComposeText(sessionId, appId);
    }

    @Override
    String sinkGetPreferredLanguage() {
        return mBase.sinkGetPreferredLanguage();
    }

    @Override
    String sinkGetChatMessage(String sessionId, String messageId, String appId) {
        return mBase.sinkGetChatMessage(sessionId, messageId, appId);
    }

    @Override
    String sinkGetChatMessageType(String sessionId, String messageId, String appId) {
        return mBase.sinkGetChatMessageType(sessionId, messageId, appId);
    }

    @Override
    void sinkJumpToChatChannel(String sendJid, String receiveJid, String threadID, String openType) {
        mBase.sinkJumpToChatChannel(sendJid, receiveJid, threadID, openType);
    }

    @Override
    void sinkJumpToContact(String jid) {
        mBase.sinkJumpToContact(jid);
    }

    @Override
    byte[] sinkGetChatAppContext(String sessionId, String messageId, String appId) {
        return mBase.sinkGetChatAppContext(sessionId, messageId, appId);
    }

    @Override
    void sinkResize(int width, int height) {
        mBase.sinkResize(width, height);
    }

    @Override
    void sinkAppendCardToComposeV2(byte[] card_v2) {
        mBase.sinkAppendCardToComposeV2(card_v2);
    }

    @Override
    void sinkSetConfirmationOnDiscard(boolean isConfirm) {
        mBase.sinkSetConfirmationOnDiscard(isConfirm);
    }

    @Override
    void sinkCloseModal() {
        mBase.sinkCloseModal();
    }

    @Override
    void sinkCopyText(String json) {
        mBase.sinkCopyText(json);
    }

    @Override
    public void unbindViewModelProvider() {
        mBase.unbindViewModelProvider();
    }
}
