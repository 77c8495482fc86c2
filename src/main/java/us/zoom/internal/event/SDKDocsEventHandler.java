/*
 * Bridges a native docs event source to Java listeners. initialize obtains a native handle, and
 * unInit releases it. The four onNotifyEventWith methods relay an event id, plus a void, long,
 * String or byte[] payload, to every registered SDKDocEventListener. Dispatch runs synchronously
 * on whatever thread invokes those methods, with no Handler involved. One ListenerList is shared
 * by add, remove and every dispatch.
 */
package us.zoom.internal.event;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.Logger;
import us.zoom.core.interfaces.IListener;

/**
 * 电子文档的Event回调.<br>
 * 创建, 共享相关.
 */
public class SDKDocsEventHandler {
    private static final String TAG = "SDKDocsEventHandler";
    private static SDKDocsEventHandler sInstance;
    private long mNativeHandle;

    /**
     * 事件管理器
     */
    private final ListenerList mListenerList = new ListenerList();

    public static SDKDocsEventHandler getInstance() {
        if (sInstance == null) {
            synchronized (SDKDocsEventHandler.class) {
                if (sInstance == null) {
                    sInstance = new SDKDocsEventHandler();
                }
            }
        }
        return sInstance;
    }


    /**
     * Unlike unInit, this calls nativeInit without checking for an existing handle. A failure is
     * logged, and because the assignment never happens, mNativeHandle keeps its previous value.
     */
    public void initialize() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "initialize failed");
        }
    }

    public void unInit() {
        // Zero doubles as the not-initialized marker, so calling unInit twice releases the handle
        // only once.
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }

    }

    private native long nativeInit();

    private native void nativeUninit(long l);

    /**
     * 关键的回调方法
     *
     * @param methodId 行为id
     */
    private void onNotifyEventWithVoid(int methodId) {
        // Iterates the array returned by getAll. The instanceof check skips any entry that is not
        // an SDKDocEventListener instead of failing on a cast; the same pattern repeats for the
        // long, String and byte[] variants.
        for (IListener item : mListenerList.getAll()) {
            if (item instanceof SDKDocEventListener) {
                SDKDocEventListener listener = (SDKDocEventListener) item;
                listener.onNotifyEventWithVoid(methodId);
            }
        }
    }

    private void onNotifyEventWithLong(int methodId, long retValue) {
        for (IListener item : mListenerList.getAll()) {
            if (item instanceof SDKDocEventListener) {
                SDKDocEventListener listener = (SDKDocEventListener) item;
                listener.onNotifyEventWithLong(methodId, retValue);
            }
        }
    }

    private void onNotifyEventWithString(int methodId, String retValue) {
        for (IListener item : mListenerList.getAll()) {
            if (item instanceof SDKDocEventListener) {
                SDKDocEventListener listener = (SDKDocEventListener) item;
                listener.onNotifyEventWithString(methodId, retValue);
            }
        }
    }

    private void onNotifyEventWithBytes(int methodId, byte[] retValue) {
        for (IListener item : mListenerList.getAll()) {
            if (item instanceof SDKDocEventListener) {
                SDKDocEventListener listener = (SDKDocEventListener) item;
                listener.onNotifyEventWithBytes(methodId, retValue);
            }
        }
    }


    /**
     * 添加回调监听
     */
    public void addListener(SDKDocEventListener l) {
        // Null is ignored. Duplicates are not checked here, unlike the multi-stream handler, which
        // removes an existing entry first.
        if (l == null)
            return;

        mListenerList.add(l);
    }

    public void removeListener(SDKDocEventListener l) {
        mListenerList.remove(l);
    }


    public interface SDKDocEventListener extends IListener {
        void onNotifyEventWithLong(int methodId, long retValue);

        void onNotifyEventWithVoid(int methodId);

        void onNotifyEventWithString(int methodId, String retValue);

        void onNotifyEventWithBytes(int methodId, byte[] retValue);
    }
}
