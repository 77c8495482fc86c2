/*
 * Process-wide singleton that relays custom emoji events from the native layer to Java listeners.
 * getInstance creates it lazily and retries nativeInit while the handle is still zero. Each
 * protected entry point wraps its Impl method in a try/catch that hands any throwable to the
 * default uncaught exception handler. The Impl methods parse protobuf payloads where there are any
 * and notify every registered ICustomEmojiSinkCallBack. They then pass the same values to the
 * PrivateStickerUICallBack singleton. The two deletion events first report the file id to
 * CustomEmojiHelper. The native handle is released only in finalize.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.emoji.CustomEmojiHelper;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.Logger;
import us.zoom.core.interfaces.IListener;

public class CustomEmojiSinkCallBack {
    private static final String TAG = "CustomEmojiSinkCallBack";
    /**
     * Created and read only inside the synchronized getInstance.
     */
    private static CustomEmojiSinkCallBack instance;
    /**
     * Contains only ICustomEmojiSinkCallBack objects, because addListener takes that type; the
     * Impl methods rely on this when they cast each entry.
     */
    private final ListenerList mListenerList = new ListenerList();
    /**
     * Zero until nativeInit succeeds; getInstance keeps retrying while it is zero.
     */
    private long mNativeHandle = 0;

    /**
     * Only getInstance constructs this; if init fails here, the next getInstance call tries again.
     */
    private CustomEmojiSinkCallBack() {
        init();
    }

    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init CustomEmojiSinkUICallBack failed");
        }
    }

    /**
     * Exceptions from parsing, listeners or the sticker callback go to the thread's default
     * uncaught exception handler instead of reaching the caller.
     */
    protected void onCustomEmojiDeletedByService(byte[] data) {
        try {
            onCustomEmojiDeletedByServiceImpl(data);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    protected void onCustomEmojiDeletedByServiceImpl(byte[] data) {
        Logger.info(TAG, "onCustomEmojiDeletedByServiceImpl begin");
        // Stays null when parsing fails; listeners and the sticker callback are still called and
        // receive null.
        ZMsgProtos.ZCustomEmojiInfo deletedInfo = null;
        try {
            deletedInfo = ZMsgProtos.ZCustomEmojiInfo.parseFrom(data);
        } catch (Exception e) {
            Logger.error(TAG, "onCustomEmojiDeletedByServiceImpl proto parse failed!");
        }
        // CustomEmojiHelper hears of the deletion before any listener does, so listeners see its
        // state already updated.
        if (deletedInfo != null) {
            if (deletedInfo.getFileId() != null) {
                CustomEmojiHelper.onCustomEmojiDeleted(deletedInfo.getFileId());
            }
        }
        // Listeners are notified even after a parse failure, so implementations must accept a null
        // deletedInfo.
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ICustomEmojiSinkCallBack internalListener = (ICustomEmojiSinkCallBack) l;
                internalListener.onCustomEmojiDeletedByService(deletedInfo);
            }
        }
        // The sticker callback runs after all listeners and gets the same parsed object, or null.
        PrivateStickerUICallBack.getInstance().onCustomEmojiDeletedByServiceUsedByCustomEmojiCallbackOnly(deletedInfo);
        Logger.info(TAG, "onCustomEmojiDeletedByServiceImpl end");
    }

    protected void onCustomEmojiDeletedByUser(String reqId, int result, byte[] data) {
        try {
            onCustomEmojiDeletedByUserImpl(reqId, result, data);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    /**
     * Same flow as the service deletion, but it also passes the request id and result code through
     * unchanged.
     */
    private void onCustomEmojiDeletedByUserImpl(String reqId, int result, byte[] data) {
        Logger.info(TAG, "onCustomEmojiDeletedByUserImpl begin");
        IListener[] listeners = mListenerList.getAll();
        ZMsgProtos.ZCustomEmojiInfo deletedInfo = null;
        try {
            deletedInfo = ZMsgProtos.ZCustomEmojiInfo.parseFrom(data);
        } catch (Exception e) {
            Logger.error(TAG, "onCustomEmojiDeletedByUserImpl proto parse failed!");
        }
        // CustomEmojiHelper is told only when parsing gave a message with a file id.
        if (deletedInfo != null && deletedInfo.getFileId() != null) {
            CustomEmojiHelper.onCustomEmojiDeleted(deletedInfo.getFileId());
        }
        if (listeners != null) {
            for (IListener l : listeners) {
                ICustomEmojiSinkCallBack internalListener = (ICustomEmojiSinkCallBack) l;
                internalListener.onCustomEmojiDeletedByUser(reqId, result, deletedInfo);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiDeletedByUserUsedByCustomEmojiCallbackOnly(reqId, result, deletedInfo);
        Logger.info(TAG, "onCustomEmojiDeletedByUserImpl end");
    }

    protected void onCustomEmojiDownloaded(String reqId, int result, String fileId, String localFilePath) {
        try {
            onCustomEmojiDownloadedImpl(reqId, result, fileId, localFilePath);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    /**
     * This event has no payload to parse; every argument is passed to listeners and the sticker
     * callback exactly as received.
     */
    private void onCustomEmojiDownloadedImpl(String reqId, int result, String fileId, String localFilePath) {
        Logger.info(TAG, "OnCustomEmojiDownloadedImpl begin");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ICustomEmojiSinkCallBack internalListener = (ICustomEmojiSinkCallBack) l;
                internalListener.onCustomEmojiDownloaded(reqId, result, fileId, localFilePath);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiDownloadedUsedByCustomEmojiCallbackOnly(reqId, result, fileId, localFilePath);
        Logger.info(TAG, "OnCustomEmojiDownloadedImpl end");
    }

    protected void onCustomEmojiSearchedFromWeb(String reqId, int result, String keyword, byte[] data) {
        try {
            onCustomEmojiSearchedFromWebImpl(reqId, result, keyword, data);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    private void onCustomEmojiSearchedFromWebImpl(String reqId, int result, String keyword, byte[] data) {
        Logger.info(TAG, "OnCustomEmojiSearchedFromWeb begin");
        // On a parse failure this stays null and is still delivered, together with the keyword and
        // result code.
        ZMsgProtos.ZCustomEmojiInfoList list = null;
        try {
            list = ZMsgProtos.ZCustomEmojiInfoList.parseFrom(data);
        } catch (Exception e) {
            Logger.error(TAG, "OnCustomEmojiSearchedFromWeb proto parse failed!");
        }
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ICustomEmojiSinkCallBack internalListener = (ICustomEmojiSinkCallBack) l;
                internalListener.onCustomEmojiSearchedFromWeb(reqId, result, keyword, list);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiSearchedFromWebUsedByCustomEmojiCallbackOnly(reqId, result, keyword, list);
        Logger.info(TAG, "OnCustomEmojiSearchedFromWeb end");
    }

    protected void onCustomEmojiUploaded(String reqId, int result, byte[] data) {
        try {
            onCustomEmojiUploadedImpl(reqId, result, data);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    protected void onCustomEmojiUploadedImpl(String reqId, int result, byte[] data) {
        Logger.info(TAG, "onCustomEmojiUploadedImpl begin");
        // Null when the upload payload cannot be parsed; listeners get null alongside reqId and
        // result.
        ZMsgProtos.ZCustomEmojiInfo customEmojiInfo = null;
        try {
            customEmojiInfo = ZMsgProtos.ZCustomEmojiInfo.parseFrom(data);
        } catch (Exception e) {
            Logger.error(TAG, "onCustomEmojiUploadedImpl proto parse failed!");
        }
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ICustomEmojiSinkCallBack internalListener = (ICustomEmojiSinkCallBack) l;
                internalListener.onCustomEmojiUploaded(reqId, result, customEmojiInfo);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiUploadedUsedByCustomEmojiCallbackOnly(reqId, result, customEmojiInfo);
        Logger.info(TAG, "onCustomEmojiUploadedImpl end");
    }

    protected void onCustomEmojisFetched(String reqId, int result, String jid) {
        try {
            onCustomEmojisFetchedImpl(reqId, result, jid);
        } catch (Throwable ex) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    /**
     * Like the download event, this carries only plain values, so nothing can fail to parse.
     */
    protected void onCustomEmojisFetchedImpl(String reqId, int result, String jid) {
        Logger.info(TAG, "OnCustomEmojisUpdated begin");
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ICustomEmojiSinkCallBack internalListener = (ICustomEmojiSinkCallBack) l;
                internalListener.onCustomEmojisFetched(reqId, result, jid);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojisFetchedUsedByCustomEmojiCallbackOnly(reqId, result, jid);
        Logger.info(TAG, "onCustomEmojisFetched end");
    }

    /**
     * Any entry that is the same object (compared by identity) is removed before adding, so
     * registering a listener twice leaves a single entry and it is notified once per event.
     */
    public void addListener(ICustomEmojiSinkCallBack l) {
        if (l == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        for (int i = 0; i < listeners.length; i++) {
            IListener tmp = listeners[i];
            if (tmp == l) {
                removeListener((ICustomEmojiSinkCallBack) tmp);
            }
        }
        mListenerList.add(l);
    }

    public void removeListener(ICustomEmojiSinkCallBack l) {
        mListenerList.remove(l);
    }

    /**
     * Synchronized on the class so concurrent first calls create one instance; each call also
     * re-runs init while the handle is zero, for example after a native library load failure.
     */
    public synchronized static CustomEmojiSinkCallBack getInstance() {
        if (instance == null) {
            instance = new CustomEmojiSinkCallBack();
        }
        if (!instance.initialized()) {
            instance.init();
        }
        return instance;
    }

    /**
     * The singleton has no explicit release, so the native handle is freed only here, when the
     * instance is collected; the field is not reset afterwards.
     */
    @Override
    protected void finalize() throws Throwable {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
        }
        super.finalize();
    }

    private boolean initialized() {
        return mNativeHandle != 0;
    }


    private native long nativeInit();

    private native void nativeUninit(long handle);

    public long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Every method has an empty default, so implementers override only the events they need;
     * parsed arguments may be null when a payload failed to parse.
     */
    public interface ICustomEmojiSinkCallBack extends IListener {
        default void onCustomEmojiDeletedByService(ZMsgProtos.ZCustomEmojiInfo deletedInfo) {
        }

        default void onCustomEmojiDeletedByUser(String reqId, int result, ZMsgProtos.ZCustomEmojiInfo deletedInfo) {
        }

        default void onCustomEmojiDownloaded(String reqId, int result, String fileId, String localFilePath) {
        }

        default void onCustomEmojiSearchedFromWeb(String reqId, int result, String keyword, ZMsgProtos.ZCustomEmojiInfoList list) {
        }

        default void onCustomEmojiUploaded(String reqId, int result, ZMsgProtos.ZCustomEmojiInfo customEmojiInfo) {
        }

        default void onCustomEmojisFetched(String reqId, int result, String jid) {
        }

    }
}
