/*
 * One chat session of the messaging engine, backed by a native session object; a zero handle
 * reads as a one-to-one session.
 */
package us.zoom.zmsg.ptapp.trigger;

public class ZoomChatSession {

    private final long mNativeHandle;

    public ZoomChatSession(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native boolean isGroupImpl(long nativeHandle);

    public boolean isGroup() {
        if (mNativeHandle == 0) {
            return false;
        }
        return isGroupImpl(mNativeHandle);
    }
}
