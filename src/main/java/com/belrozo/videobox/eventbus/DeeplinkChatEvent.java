/* Event of a deeplink that targets a chat: the client that sent it and the action it asks for. */
package com.belrozo.videobox.eventbus;

public class DeeplinkChatEvent {
    private final String clientId;
    private final String action;

    public DeeplinkChatEvent(String clientId, String action) {
        this.clientId = clientId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
