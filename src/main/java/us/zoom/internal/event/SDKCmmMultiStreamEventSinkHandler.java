/*
 * Keeps a process-wide registry of listeners for a smart name tag change event, and owns a native
 * handle whose lifetime is tied to initialize and unInit. onSmartNameTagChanged moves each event
 * onto the main-thread Handler and passes it to every registered ICmmMultiStreamEventSink. A
 * non-zero handle is the only marker of initialization, so initialize does nothing more until
 * unInit clears it.
 */
package us.zoom.internal.event;

import android.os.Handler;

import com.belrozo.videobox.sdk.MainHandlerProvider;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

/**
 * 多人同屏的Event回调.<br>
 */
public class SDKCmmMultiStreamEventSinkHandler {
    private static final String TAG = "SDKCmmMultiStreamEventSinkHandler";

    /**
     * Zero means not initialized. init sets it, and nativeUninit resets it to zero after releasing
     * it.
     */
    private long mNativeHandle = 0;

    private ListenerList mListenerList = new ListenerList();
    /**
     * Captured at construction. Every event is posted here, so listeners run on this handler's
     * thread rather than on the caller's thread.
     */
    private Handler handler = MainHandlerProvider.getMainHandler();
    private static volatile SDKCmmMultiStreamEventSinkHandler instance = null;

    private SDKCmmMultiStreamEventSinkHandler() {
    }

    /**
     * Any Throwable from nativeInit is swallowed, such as an UnsatisfiedLinkError when the native
     * library is not loaded. mNativeHandle then stays 0, so a later initialize tries again.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
        }
    }

    public void addListener(ICmmMultiStreamEventSink l) {
        if (null == l) {
            return;
        }

        // Entries are compared by identity. An instance already present is removed first, so
        // registering the same listener twice still leaves only one entry.
        IListener[] listeners = this.mListenerList.getAll();
        for (int e = 0; e < listeners.length; e++) {
            IListener listener = listeners[e];
            if (listener == l) {
                this.removeListener((ICmmMultiStreamEventSink) listener);
            }
        }
        this.mListenerList.add(l);
    }

    public void initialize() {
        if (!this.initialized()) {
            this.init();
        }

    }

    void onSmartNameTagChanged(final long userId, final int trackId) {
        handler.post(() -> {
            // The list is read inside the posted Runnable, so listeners added or removed between
            // posting and running are reflected. Every entry is cast, so each one must implement
            // ICmmMultiStreamEventSink.
            IListener[] listeners = this.mListenerList.getAll();
            if (listeners != null) {
                IListener[] snapshot = listeners;
                int count = listeners.length;

                for (int i = 0; i < count; ++i) {
                    IListener listener = snapshot[i];
                    ((ICmmMultiStreamEventSink) listener).onSmartNameTagChanged(userId, trackId);
                }
            }
        });
    }

    public void removeListener(ICmmMultiStreamEventSink l) {
        this.mListenerList.remove(l);
    }

    public void unInit() {
        this.nativeUninit();
    }

    public static SDKCmmMultiStreamEventSinkHandler getInstance() {
        if (null == instance) {
            synchronized (SDKCmmMultiStreamEventSinkHandler.class) {
                if (null == instance) {
                    instance = new SDKCmmMultiStreamEventSinkHandler();
                }
            }
        }

        return instance;
    }

    private void nativeUninit() {
        if (0 != this.mNativeHandle) {
            // Resetting to 0 after release stops a second unInit from freeing the same handle, and
            // it lets initialize create a new one.
            this.nativeUninit(this.mNativeHandle);
            this.mNativeHandle = 0;
        }
    }

    private boolean initialized() {
        return 0 != this.mNativeHandle;
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public interface ICmmMultiStreamEventSink extends IListener {
        void onSmartNameTagChanged(long lt, int track);
    }

    public static class SimpleCmmMultiStreamEventListener implements ICmmMultiStreamEventSink {
        public SimpleCmmMultiStreamEventListener() {
        }

        @Override
        public void onSmartNameTagChanged(long lt, int track) {
        }
    }
}
