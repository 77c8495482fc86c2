/* Helpers about chat sessions. */
package us.zoom.zmsg.util;

import us.zoom.zmsg.msgapp.MessengerInst;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public final class SessionUtils {
    private SessionUtils() {
    }

    /** A session is "my note" when it is the chat with myself: its id is my own jid. */
    public static boolean isMyNote(String sessionId, MessengerInst inst) {
        if (sessionId == null || inst == null) {
            return false;
        }
        ZoomMessenger zoomMessenger = inst.getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        return myself != null && sessionId.equals(myself.getJid());
    }
}
