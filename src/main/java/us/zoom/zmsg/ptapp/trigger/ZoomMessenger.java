/*
 * Entry point to the native messaging engine: looks up buddies. Lookups return null without a
 * native call when the handle is zero; a zero handle from native code means "not found".
 */
package us.zoom.zmsg.ptapp.trigger;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class ZoomMessenger {

    private final long mNativeHandle;

    public ZoomMessenger(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native long getBuddyWithJIDImpl(long nativeHandle, String jid);

    public ZoomBuddy getBuddyWithJID(String jid) {
        if (mNativeHandle == 0 || jid == null || jid.isEmpty()) {
            return null;
        }
        long buddyHandle = getBuddyWithJIDImpl(mNativeHandle, jid);
        return buddyHandle == 0 ? null : new ZoomBuddy(buddyHandle);
    }
}
