/*
 * Lazy singleton that turns native individual channel status notifications into parsed protobuf
 * results for listeners. getInstance creates the instance and retries nativeInit while the handle
 * is zero. Both Notify methods parse their byte array and return silently on a null array, a parse
 * error or a null result. In those cases no listener is notified, so listeners here never receive
 * null. These methods have no try/catch wrapper, so exceptions thrown by listeners reach the
 * caller. The native handle is freed only in finalize.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.Logger;
import us.zoom.core.interfaces.IListener;

public class IndividualChannelStatusUICallback {
    private static final String TAG = "IndividualChannelStatusUICallback";
    /**
     * Assigned once in the synchronized getInstance; there is no other constructor call.
     */
    private static IndividualChannelStatusUICallback instance;
    private final ListenerList mListenerList = new ListenerList();
    /**
     * Zero means nativeInit has not yet succeeded.
     */
    private long mNativeHandle = 0;

    /**
     * A failure is logged and leaves the handle at 0, which makes the next getInstance call try
     * again.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init IndividualChannelStatusUICallback failed");
        }
    }

    protected void NotifyIndividualChannelStatusDataIsReady(boolean result, byte[] indivChannelStatusDataSyncResultBytearray) {
        Logger.info(TAG, "NotifyIndividualChannelStatusDataIsReady begin");
        ZMsgProtos.IndividualChanStatusDataSyncResult indivChannelStatusDataSyncResult = null;
        try {
            // A null array leaves the result null, and the check below returns before any listener
            // runs.
            if (indivChannelStatusDataSyncResultBytearray != null) {
                indivChannelStatusDataSyncResult = ZMsgProtos.IndividualChanStatusDataSyncResult.parseFrom(indivChannelStatusDataSyncResultBytearray);
            }
        } catch (InvalidProtocolBufferException e) {
            // Malformed data is dropped without logging, and the closing "end" line is not written
            // either.
            return;
        }
        if (indivChannelStatusDataSyncResult == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        // Every listener gets the same parsed object together with the native result flag,
        // unchanged.
        for (IListener l : listeners) {
            IIndividualChannelStatusUIListener listener = (IIndividualChannelStatusUIListener) l;
            listener.NotifyIndividualChannelStatusDataIsReady(result, indivChannelStatusDataSyncResult);
        }
        Logger.info(TAG, "NotifyIndividualChannelStatusDataIsReady end");
    }

    /**
     * Same pattern as the data-ready notification: an update is delivered only when a non-null
     * array parses successfully.
     */
    protected void NotifyIndividualChannelStatusUpdate(byte[] indivChannelStatusUpdatedResultBytearray) {
        Logger.info(TAG, "NotifyIndividualChannelStatusUpdate begin");
        ZMsgProtos.IndividualChanStatusUpdatedResult indivChannelStatusUpdatedResult = null;
        try {
            if (indivChannelStatusUpdatedResultBytearray != null) {
                indivChannelStatusUpdatedResult = ZMsgProtos.IndividualChanStatusUpdatedResult.parseFrom(indivChannelStatusUpdatedResultBytearray);
            }
        } catch (InvalidProtocolBufferException e) {
            return;
        }
        if (indivChannelStatusUpdatedResult == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        for (IListener l : listeners) {
            IIndividualChannelStatusUIListener listener = (IIndividualChannelStatusUIListener) l;
            listener.NotifyIndividualChannelStatusUpdate(indivChannelStatusUpdatedResult);
        }
        Logger.info(TAG, "NotifyIndividualChannelStatusUpdate end");
    }

    /**
     * Removes an identical registered object first, so the same listener is never called twice for
     * one notification.
     */
    public void addListener(IIndividualChannelStatusUIListener l) {
        if (l == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        for (IListener tmp : listeners) {
            if (tmp == l) {
                removeListener((IIndividualChannelStatusUIListener) tmp);
            }
        }
        mListenerList.add(l);
    }

    public void removeListener(IIndividualChannelStatusUIListener l) {
        mListenerList.remove(l);
    }

    /**
     * Synchronized so concurrent first calls share one instance; init is retried on every call
     * until a handle is obtained.
     */
    public synchronized static IndividualChannelStatusUICallback getInstance() {
        if (instance == null) {
            instance = new IndividualChannelStatusUICallback();
        }
        if (!instance.initialized()) {
            instance.init();
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        // Frees the native handle when the instance is collected; nothing else releases it.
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
     * Both methods are abstract; implementers must provide both, or extend
     * SimpleIndividualChannelStatusUIListener to override only one.
     */
    public interface IIndividualChannelStatusUIListener extends IListener {
        void NotifyIndividualChannelStatusDataIsReady(boolean result, ZMsgProtos.IndividualChanStatusDataSyncResult indivChannelStatusDataSyncResult);

        void NotifyIndividualChannelStatusUpdate(ZMsgProtos.IndividualChanStatusUpdatedResult indivChannelStatusUpdatedResult);

    }

    /**
     * Empty implementations of both callbacks, so subclasses override only the notification they
     * care about.
     */
    public abstract static class SimpleIndividualChannelStatusUIListener implements IIndividualChannelStatusUIListener {
        @Override
        public void NotifyIndividualChannelStatusDataIsReady(boolean result, ZMsgProtos.IndividualChanStatusDataSyncResult indivChannelStatusDataSyncResult) {
        }

        @Override
        public void NotifyIndividualChannelStatusUpdate(ZMsgProtos.IndividualChanStatusUpdatedResult indivChannelStatusUpdatedResult) {
        }

    }
}
