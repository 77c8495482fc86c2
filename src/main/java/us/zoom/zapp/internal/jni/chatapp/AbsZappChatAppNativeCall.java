/*
 * The calls the chat app's native side makes into Java, and the view models they reach. The entry
 * singleton and its implementation both take this shape.
 */
package us.zoom.zapp.internal.jni.chatapp;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

public abstract class AbsZappChatAppNativeCall {

    public abstract void bindViewModelProvider(@NonNull ViewModelProvider vmp);

    public abstract void unbindViewModelProvider();

    abstract void sinkComposeText(String sessionId, String appId);

    abstract String sinkGetPreferredLanguage();

    abstract String sinkGetChatMessage(String sessionId, String messageId, String appId);

    abstract String sinkGetChatMessageType(String sessionId, String messageId, String appId);

    abstract void sinkJumpToChatChannel(String sendJid, String receiveJid, String threadID, String openType);

    abstract void sinkJumpToContact(String jid);

    abstract byte[] sinkGetChatAppContext(String sessionId, String messageId, String appId);

    abstract void sinkResize(int width, int height);

    abstract void sinkAppendCardToComposeV2(byte[] card_v2);

    abstract void sinkSetConfirmationOnDiscard(boolean isConfirm);

    abstract void sinkCloseModal();

    abstract void sinkCopyText(String json);
}
