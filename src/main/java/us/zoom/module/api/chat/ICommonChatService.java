/* What the chat app asks of a chat: its composer, messages, channels and contacts. */
package us.zoom.module.api.chat;

/**
 * IIMChatService and IMeetingChatService both extend this interface unchanged, so each of these
 * calls applies both to chats in meetings and to chats outside them.
 */
public interface ICommonChatService {

    void composeText(boolean confirmationOnDiscard, String sessionId, String appId);

    String getPreferredLanguage();

    String getChatMessage(String sessionId, String messageId);

    String getChatMessageType(String sessionId, String messageId);

    void jumpToChatChannel(String sendJid, String receiveJid, String threadId, String openType, boolean fromNotification);

    void jumpToContact(String jid);

    /**
     * Keyed like the message lookups by session and message id, plus the app id that composeText
     * also takes.
     */
    String getChatContext(String sessionId, String messageId, String appId);

    void resize(int width, int height);

    void appendCardToComposeV2(byte[] card);

    void sinkSetConfirmationOnDiscard(boolean isConfirm);
}
