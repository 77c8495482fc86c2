/*
 * Delivers preview group information from the native layer to registered listeners. Each instance
 * belongs to a MessengerInst: the constructor registers it for release and then obtains a native
 * handle. Notify_PreviewGroupInfoReceived wraps its Impl method and hands any throwable to the
 * default uncaught exception handler. The Impl ignores null content and logs and drops content
 * that cannot be parsed. Otherwise it passes the parsed PrevewGroupInfo to every listener. release
 * frees the handle once and zeroes it.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.IMProtos;

import java.io.IOException;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.Logger;
import us.zoom.core.interfaces.IListener;
import us.zoom.libtools.interfaces.IReleasable;
import us.zoom.zmsg.msgapp.MessengerInst;

public class ZoomGroupInvitationUI implements IReleasable {
    private static final String TAG = "ZoomGroupInvitationUI";

    private long mNativeHandle = 0;

    private final ListenerList mListenerList = new ListenerList();

    /**
     * Registration comes before init, so release is reachable even if init fails; in that case the
     * handle is 0 and release does nothing.
     */
    protected ZoomGroupInvitationUI(MessengerInst inst) {
        inst.addReleasable(this);
        init();
    }

    private void Notify_PreviewGroupInfoReceivedImpl(byte[] content) {
        Logger.info(TAG, "Notify_PreviewGroupInfoReceivedImpl begin");
        // Null content returns before parsing, so no listener is called and no "end" line is
        // logged.
        if (content == null) {
            return;
        }
        IMProtos.PrevewGroupInfo previewGroupInfo = null;
        try {
            previewGroupInfo = IMProtos.PrevewGroupInfo.parseFrom(content);
        } catch (IOException e) {
            // A parse failure is logged with the exception, and no listener is notified.
            Logger.error(TAG, e, "Notify_PreviewGroupInfoReceivedImpl, parse content failed!");
            return;
        }
        if (previewGroupInfo == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        // Each listener gets the same parsed object, in the order the listener list returns them.
        for (IListener l : listeners) {
            IZoomGroupInvitationUIListener listener = (IZoomGroupInvitationUIListener) l;
            listener.Notify_PreviewGroupInfoReceived(previewGroupInfo);
        }
        Logger.info(TAG, "Notify_PreviewGroupInfoReceivedImpl end");
    }

    protected void Notify_PreviewGroupInfoReceived(byte[] content) {
        try {
            Notify_PreviewGroupInfoReceivedImpl(content);
        } catch (Throwable ex) {
            // Throwables from parsing or listeners are handed to the default uncaught exception
            // handler instead of reaching the caller.
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), ex);
        }
    }

    /**
     * Drops any identical registered object before adding, so a listener added twice is still
     * notified once.
     */
    public void addListener(IZoomGroupInvitationUIListener l) {
        if (l == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        for (IListener tmp : listeners) {
            if (tmp == l) {
                removeListener((IZoomGroupInvitationUIListener) tmp);
            }
        }
        mListenerList.add(l);
    }

    protected void init() {
        try {
            // On failure the handle stays 0, initialized() returns false and release skips the
            // native call.
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger.error(TAG, e, "init ZoomGroupInvitationUI failed");
        }
    }

    public void removeListener(IZoomGroupInvitationUIListener l) {
        mListenerList.remove(l);
    }

    @Override
    public void release() {
        // The zero check plus the reset make release run the native uninit at most once per
        // handle.
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public long getNativeHandle() {
        return mNativeHandle;
    }

    protected boolean initialized() {
        return mNativeHandle != 0;
    }

    public interface IZoomGroupInvitationUIListener extends IListener {
        void Notify_PreviewGroupInfoReceived(IMProtos.PrevewGroupInfo previewGroupInfo);

    }

    /**
     * Empty base implementation, so subclasses override Notify_PreviewGroupInfoReceived only if
     * they need it.
     */
    public abstract static class SimpleZoomGroupInvitationUIListener implements IZoomGroupInvitationUIListener {
        @Override
        public void Notify_PreviewGroupInfoReceived(IMProtos.PrevewGroupInfo previewGroupInfo) {
        }

    }
}
