/*
 * Receives the engine's share events and passes each to every registered listener, in the order
 * they were added; a listener added twice is called once.
 */
package us.zoom.internal.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance keeps listeners in a copy-on-write list, so each dispatch iterates a
 * snapshot: a listener added or removed while an event is being delivered takes effect from the
 * next event. Events arrive through the protected On... methods, which forward their arguments
 * unchanged.
 */
public class SDKShareUIEventHandler {

    private static final SDKShareUIEventHandler instance = new SDKShareUIEventHandler();

    private final CopyOnWriteArrayList<ISDKShareUIEventListener> listeners = new CopyOnWriteArrayList<>();

    public static SDKShareUIEventHandler getInstance() {
        return instance;
    }

    public void addListener(ISDKShareUIEventListener listener) {
        if (listener != null) {
            // addIfAbsent compares with equals, so a second add of the same listener does nothing;
            // null is dropped so dispatch never meets it.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(ISDKShareUIEventListener listener) {
        listeners.remove(listener);
    }

    protected void OnShareSourceAnnotationSupportPropertyChanged(long sourceId, boolean bSupportAnnotation) {
        // A listener that throws ends the loop, so later listeners miss that event.
        for (ISDKShareUIEventListener listener : listeners) {
            listener.OnShareSourceAnnotationSupportPropertyChanged(sourceId, bSupportAnnotation);
        }
    }

    protected void OnShareSourceSendStatusChanged(long sourceId, boolean bPaused) {
        for (ISDKShareUIEventListener listener : listeners) {
            listener.OnShareSourceSendStatusChanged(sourceId, bPaused);
        }
    }

    /**
     * Listeners must implement both callbacks; extending SimpleSDKShareUIEventListener lets a
     * listener override only the one it needs.
     */
    public interface ISDKShareUIEventListener {
        void OnShareSourceAnnotationSupportPropertyChanged(long sourceId, boolean bSupportAnnotation);

        void OnShareSourceSendStatusChanged(long sourceId, boolean bPaused);
    }

    /**
     * Ignores every event; subclasses override the ones they need.
     */
    public static class SimpleSDKShareUIEventListener implements ISDKShareUIEventListener {
        @Override
        public void OnShareSourceAnnotationSupportPropertyChanged(long sourceId, boolean bSupportAnnotation) {
        }

        @Override
        public void OnShareSourceSendStatusChanged(long sourceId, boolean bPaused) {
        }
    }
}
