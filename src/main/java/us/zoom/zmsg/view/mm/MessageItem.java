/* One message shown in a chat: its session and id. */
package us.zoom.zmsg.view.mm;

public class MessageItem {
    public String sessionId;
    public String messageId;
}
