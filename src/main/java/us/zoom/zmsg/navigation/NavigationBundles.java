/*
 * Builds the arguments of the screens opened on one message. createBundle gives null when the
 * anchor names no session; otherwise the bundle holds the anchor, its session id and whether that
 * session is a group (false when the messenger does not know it).
 */
package us.zoom.zmsg.navigation;

import android.os.Bundle;

import us.zoom.zmsg.model.MMContentMessageAnchorInfo;
import us.zoom.zmsg.msgapp.MessengerInst;
import us.zoom.zmsg.ptapp.trigger.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public final class NavigationBundles {
    public static final String ARG_ANCHOR = "anchorMsg";
    public static final String ARG_SESSION_ID = "sessionId";
    public static final String ARG_IS_GROUP = "isGroup";

    private NavigationBundles() {
    }

    public static Bundle createBundle(MessengerInst inst, MMContentMessageAnchorInfo item) {
        if (item == null || item.getSessionId() == null || item.getSessionId().isEmpty()) {
            return null;
        }
        ZoomMessenger zoomMessenger = inst != null ? inst.getZoomMessenger() : null;
        ZoomChatSession session = zoomMessenger != null ? zoomMessenger.getSessionById(item.getSessionId()) : null;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ANCHOR, item);
        bundle.putString(ARG_SESSION_ID, item.getSessionId());
        bundle.putBoolean(ARG_IS_GROUP, session != null && session.isGroup());
        return bundle;
    }
}
