/*
 * Entry point to the native messaging engine: looks up sessions and buddies, reads chat settings
 * and hands out the engine's message managers. Lookups return null, and flags false, without a
 * native call when the handle is zero; a zero handle from native code means "not found".
 */
package us.zoom.zmsg.ptapp.trigger;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.mgr.ZoomMessengerDocumentViewMgr;
import us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr;

public class ZoomMessenger {

    /**
     * The handle is fixed at construction. When it is zero, each method below returns null or
     * false before any native call.
     */
    private final long mNativeHandle;

    public ZoomMessenger(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native long getSessionByIdImpl(long nativeHandle, String sessionId);

    private native long getBuddyWithJIDImpl(long nativeHandle, String jid);

    private native boolean isE2EChatImpl(long nativeHandle, String sessionId);

    private native boolean isSelectedChatEmojiEnabledImpl(long nativeHandle);

    private native long getZoomMessengerDocumentViewMgrImpl(long nativeHandle);

    private native long getZoomNormalMessageMgrImpl(long nativeHandle);

    private native long getMyselfImpl(long nativeHandle);

    public ZoomChatSession getSessionById(String sessionId) {
        // A null or empty id is rejected here, so native code never receives one. An empty id
        // gives null, just as an unknown session does.
        if (mNativeHandle == 0 || sessionId == null || sessionId.isEmpty()) {
            return null;
        }
        long sessionHandle = getSessionByIdImpl(mNativeHandle, sessionId);
        // Each call wraps the handle in a new ZoomChatSession, so two lookups of the same id give
        // distinct objects.
        return sessionHandle == 0 ? null : new ZoomChatSession(sessionHandle);
    }

    public ZoomBuddy getBuddyWithJID(String jid) {
        if (mNativeHandle == 0 || jid == null || jid.isEmpty()) {
            return null;
        }
        long buddyHandle = getBuddyWithJIDImpl(mNativeHandle, jid);
        return buddyHandle == 0 ? null : new ZoomBuddy(buddyHandle);
    }

    public boolean isE2EChat(String sessionId) {
        // This check gives false, not null, so false covers both a session that is not end-to-end
        // encrypted and a session that could not be asked about.
        if (mNativeHandle == 0 || sessionId == null || sessionId.isEmpty()) {
            return false;
        }
        return isE2EChatImpl(mNativeHandle, sessionId);
    }

    public boolean isSelectedChatEmojiEnabled() {
        if (mNativeHandle == 0) {
            return false;
        }
        return isSelectedChatEmojiEnabledImpl(mNativeHandle);
    }

    public ZoomMessengerDocumentViewMgr getZoomMessengerDocumentViewMgr() {
        if (mNativeHandle == 0) {
            return null;
        }
        long mgrHandle = getZoomMessengerDocumentViewMgrImpl(mNativeHandle);
        // The result is null when the engine hands back no manager, so callers must check it
        // before adding or removing sinks.
        return mgrHandle == 0 ? null : new ZoomMessengerDocumentViewMgr(mgrHandle);
    }

    public ZoomNormalMessageMgr getZoomNormalMessageMgr() {
        if (mNativeHandle == 0) {
            return null;
        }
        long mgrHandle = getZoomNormalMessageMgrImpl(mNativeHandle);
        return mgrHandle == 0 ? null : new ZoomNormalMessageMgr(mgrHandle);
    }

    public ZoomBuddy getMyself() {
        if (mNativeHandle == 0) {
            return null;
        }
        long buddyHandle = getMyselfImpl(mNativeHandle);
        // The result is null when the engine has no current user, and ZoomBuddy getters would
        // otherwise need a non-zero handle anyway.
        return buddyHandle == 0 ? null : new ZoomBuddy(buddyHandle);
    }
}
