/*
 * Sends messages from the PT process to the Clips business line and delivers incoming ones only
 * when the Clips pid sent them. Each outgoing message is encoded with the PT pid as sender and the
 * Clips pid as receiver. It then goes through the message sender registered for Clips in AIDL
 * mode. On any failure, false is returned and the base class keeps the message for the next send
 * or flush. A single lazily created instance is shared by all callers.
 */
package us.zoom.component.blbase.blcore.ipc.platform;

import us.zoom.component.blbase.blcore.BusinessLineCore;
import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.ipc.IPCMessageCodec;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode;
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode;
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessageSender;
import us.zoom.core.helper.Logger;

public class PT2ZClipsIPCPort extends IPCPort {
    private static final String TAG = "PT2ZClipsIPCPort";
    private static PT2ZClipsIPCPort instance = null;

    private PT2ZClipsIPCPort() {
        // Port type 2 is the value passed to the native calls for this port.
        super(2);
    }

    @Override
    protected boolean doSendMessage(byte[] message) {
        BusinessLineCore core = BusinessLineCore.INSTANCE;
        BlMessageSender zClips = core.getMessageSender(IZmBusinessLine.Clips.ordinal());
        if (zClips == null) {
            Logger.error(TAG, "doSendMessage failed, zClipsService not ready");
            return false;
        } else {
            Integer platformPid = core.getMessenger().getPtPid();
            Integer zClipsPid = core.getMessenger().getBusinessLinePid(IZmBusinessLine.Clips.ordinal());
            if (platformPid != null && zClipsPid != null) {
                try {
                    // The PT pid goes first as sender, mirroring the Clips-side port, which puts
                    // the Clips pid first.
                    byte[] encodedMessage = IPCMessageCodec.encode(platformPid, zClipsPid, message);
                    Logger.debug(
                            this.getTag(),
                            "doSendMessage, senderPid=%d, receiverPid=%d, encodedMessage.length=%d",
                            platformPid,
                            zClipsPid,
                            encodedMessage.length
                    );

                    zClips.send(IZmBusinessLine.Clips.ordinal(), encodedMessage,
                            IZmBusinessLineIPCMode.AIDL.ordinal(), IZmBusinessLineThreadMode.Unspecified.ordinal());
                    Logger.debug(this.getTag(), "doSendMessage end");
                    return true;
                } catch (Exception e) {
                    Logger.error(this.getTag(), e, "doSendMessage, exception");
                    return false;
                }
            } else {
                Logger.error(TAG, "doSendMessage failed, cannot get pid");
                return false;
            }
        }
    }

    @Override
    protected int getCurPeerPid() {
        // The peer is the Clips process. A null pid maps to -1, so incoming messages are cached
        // until the pid becomes known.
        Integer processId = BusinessLineCore.INSTANCE.getMessenger().getBusinessLinePid(IZmBusinessLine.Clips.ordinal());
        return processId == null ? -1 : processId;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    public boolean sendMessage(byte[] message) {
        return this._sendMessage(message);
    }

    public void setNativePortReady(boolean ready) {
        this._setNativePortReady(ready);
    }

    /**
     * Synchronized so concurrent first calls share one instance and its caches.
     */
    public static synchronized PT2ZClipsIPCPort getInstance() {
        if (instance == null) {
            instance = new PT2ZClipsIPCPort();
        }
        return instance;
    }
}
