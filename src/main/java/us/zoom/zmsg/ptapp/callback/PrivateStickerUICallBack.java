/*
 * Process-wide relay of custom emoji events to the sticker screens. The custom emoji callback
 * hands each event on to it (hence the method names), and it passes the event to every registered
 * listener.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

/**
 * A single instance is created when the class loads and getInstance returns it, so every screen
 * that registers shares one listener list.
 */
public class PrivateStickerUICallBack {
    private static final PrivateStickerUICallBack instance = new PrivateStickerUICallBack();

    /**
     * Listeners are kept as plain IListener. Each relay method casts them back to
     * IPrivateStickerUIListener, which is sound because addListener takes nothing else.
     */
    private final ListenerList mListenerList = new ListenerList();

    public static PrivateStickerUICallBack getInstance() {
        return instance;
    }

    /**
     * A listener stays registered until removeListener is called. Because the list belongs to the
     * process-wide instance, a screen that never removes itself stays referenced here.
     */
    public void addListener(IPrivateStickerUIListener l) {
        mListenerList.add(l);
    }

    public void removeListener(IPrivateStickerUIListener l) {
        mListenerList.remove(l);
    }

    public void onCustomEmojiDeletedByServiceUsedByCustomEmojiCallbackOnly(ZMsgProtos.ZCustomEmojiInfo deletedInfo) {
        // Each relay walks getAll() and calls the listeners one after another on the calling
        // thread. A listener that leaves this method at its default does nothing.
        for (IListener l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiDeletedByService(deletedInfo);
        }
    }

    /**
     * reqId and result are handed on unchanged. The relay never reads a result code, so each
     * listener interprets result for itself.
     */
    public void onCustomEmojiDeletedByUserUsedByCustomEmojiCallbackOnly(String reqId, int result, ZMsgProtos.ZCustomEmojiInfo deletedInfo) {
        for (IListener l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiDeletedByUser(reqId, result, deletedInfo);
        }
    }

    public void onCustomEmojiDownloadedUsedByCustomEmojiCallbackOnly(String reqId, int result, String fileId, String localFilePath) {
        for (IListener l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiDownloaded(reqId, result, fileId, localFilePath);
        }
    }

    public void onCustomEmojiSearchedFromWebUsedByCustomEmojiCallbackOnly(String reqId, int result, String keyword, ZMsgProtos.ZCustomEmojiInfoList list) {
        for (IListener l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiSearchedFromWeb(reqId, result, keyword, list);
        }
    }

    public void onCustomEmojiUploadedUsedByCustomEmojiCallbackOnly(String reqId, int result, ZMsgProtos.ZCustomEmojiInfo customEmojiInfo) {
        for (IListener l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiUploaded(reqId, result, customEmojiInfo);
        }
    }

    public void onCustomEmojisFetchedUsedByCustomEmojiCallbackOnly(String reqId, int result, String jid) {
        for (IListener l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojisFetched(reqId, result, jid);
        }
    }

    /** Every method has an empty default, so a sticker screen overrides only what it shows. */
    public interface IPrivateStickerUIListener extends IListener {
        /**
         * Methods with empty defaults let a screen that only cares, for example, about downloads
         * override onCustomEmojiDownloaded alone.
         */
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
