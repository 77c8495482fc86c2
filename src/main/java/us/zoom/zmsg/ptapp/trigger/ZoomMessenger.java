/*
 * Wraps the engine's messenger object; lookups return null without calling native code when the
 * handle is 0.
 */
package us.zoom.zmsg.ptapp.trigger;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class ZoomMessenger {

    private long mNativeHandle = 0;

    public ZoomMessenger(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native long getBuddyWithJIDImpl(long nativeHandle, String jid);

    public ZoomBuddy getBuddyWithJID(String jid) {
        if (mNativeHandle == 0 || jid == null) {
            return null;
        }
        long buddyHandle = getBuddyWithJIDImpl(mNativeHandle, jid);
        return buddyHandle == 0 ? null : new ZoomBuddy(buddyHandle);
    }
}
