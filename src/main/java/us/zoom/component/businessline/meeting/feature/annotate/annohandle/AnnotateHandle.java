/*
 * Wraps one annotation session of the engine; every call is skipped when the handle is 0.
 */
package us.zoom.component.businessline.meeting.feature.annotate.annohandle;

/**
 * Holds the engine handle of one annotation session; only the constructor sets it. Each public
 * method forwards to its native counterpart with that handle, and only when the handle is
 * non-zero. A handle of 0 therefore makes every call do nothing instead of handing 0 to native
 * code. The methods follow a session's lifecycle: startup with the whiteboard flag and session id,
 * layout changes, entering edit mode, stop and shutdown. The class itself enforces no order among
 * these calls.
 */
public class AnnotateHandle {

    private long mNativeHandle = 0;

    public AnnotateHandle(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native void onAnnotateStartedUpImpl(long nativeHandle, boolean isWB, long sessionId);

    private native void onLayoutChangedImpl(long nativeHandle);

    private native void onEditModeEnterImpl(long nativeHandle);

    private native void onAnnoStopImpl(long nativeHandle);

    private native void onAnnotateShutDownImpl(long nativeHandle);

    public void onAnnotateStartedUp(boolean isWB, long sessionId) {
        if (mNativeHandle != 0) {
            onAnnotateStartedUpImpl(mNativeHandle, isWB, sessionId);
        }
    }

    public void onLayoutChanged() {
        if (mNativeHandle != 0) {
            onLayoutChangedImpl(mNativeHandle);
        }
    }

    public void onEditModeEnter() {
        if (mNativeHandle != 0) {
            onEditModeEnterImpl(mNativeHandle);
        }
    }

    public void onAnnoStop() {
        if (mNativeHandle != 0) {
            onAnnoStopImpl(mNativeHandle);
        }
    }

    public void onAnnotateShutDown() {
        if (mNativeHandle != 0) {
            onAnnotateShutDownImpl(mNativeHandle);
        }
    }
}
