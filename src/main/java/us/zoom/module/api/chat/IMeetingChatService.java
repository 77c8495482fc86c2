/* The chat of a meeting. */
package us.zoom.module.api.chat;

public interface IMeetingChatService extends ICommonChatService {
}
