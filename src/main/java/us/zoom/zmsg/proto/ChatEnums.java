/* Enumerations of chat data: the send status of a message and the type of a chat. */
package us.zoom.zmsg.proto;

public final class ChatEnums {
    private ChatEnums() {
    }

    public enum Status {
        SENDING,
        SENT,
        FAILED
    }

    public enum Type {
        ONE_TO_ONE,
        GROUP,
        CHANNEL
    }
}
