/* The team chat outside meetings. */
package us.zoom.module.api.chat;

public interface IIMChatService extends ICommonChatService {
}
