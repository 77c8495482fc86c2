/* Points at one message to open a screen on: its session, its id and its server time. */
package us.zoom.zmsg.model;

import java.io.Serializable;

public class MMContentMessageAnchorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String sessionId;
    private final String msgGuid;
    private final long serverTime;

    public MMContentMessageAnchorInfo(String sessionId, String msgGuid, long serverTime) {
        this.sessionId = sessionId;
        this.msgGuid = msgGuid;
        this.serverTime = serverTime;
    }

    public String getSessionId() {
        return sessionId;
    }
}
