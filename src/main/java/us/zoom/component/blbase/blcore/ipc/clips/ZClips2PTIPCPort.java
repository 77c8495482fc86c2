/*
 * Sends messages as the Clips business line to the PT process and accepts incoming ones only from
 * the PT pid. Outgoing data is encoded with the Clips pid as sender and the PT pid as receiver,
 * then handed to PtService over AIDL. The class is a lazily created singleton, so all callers
 * share one pair of caches. sendMessage and setNativePortReady expose the base class's protected
 * methods.
 */
package us.zoom.component.blbase.blcore.ipc.clips;

import us.zoom.component.blbase.blcore.BusinessLineCore;
import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.ipc.IPCMessageCodec;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode;
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode;
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessenger;
import us.zoom.component.blbase.blcore.messenger.interfaces.PtService;
import us.zoom.core.helper.Logger;

public class ZClips2PTIPCPort extends IPCPort {
    private static final String TAG = "ZClips2PTIPCPort";
    private static ZClips2PTIPCPort instance = null;

    private ZClips2PTIPCPort() {
        // Port type 1 is the value the native calls receive for this port.
        super(1);
    }

    @Override
    protected boolean doSendMessage(byte[] message) {
        BusinessLineCore core = BusinessLineCore.INSTANCE;
        PtService ptService = core.getPtService();
        if (ptService == null) {
            Logger.error(TAG, "doSendMessage failed, ptService not ready");
            return false;
        }
        BlMessenger messenger = core.getMessenger();
        Integer zClipsPid = messenger.getBusinessLinePid(IZmBusinessLine.Clips.ordinal());
        Integer platformPid = core.getMessenger().getPtPid();
        if (zClipsPid != null && platformPid != null) {
            try {
                byte[] encodedMessage = IPCMessageCodec.encode(zClipsPid, platformPid, message);
                Logger.debug(
                        this.getTag(),
                        "doSendMessage, senderPid=%d, receiverPid=%d, encodedMessage.length=%d",
                        zClipsPid,
                        platformPid,
                        encodedMessage.length
                );

                ptService.send(IZmBusinessLine.Clips.ordinal(), encodedMessage,
                        IZmBusinessLineIPCMode.AIDL.ordinal(), IZmBusinessLineThreadMode.Unspecified.ordinal());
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

    @Override
    protected int getCurPeerPid() {
        Integer processId = BusinessLineCore.INSTANCE.getMessenger().getPtPid();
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
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ZClips2PTIPCPort getInstance() {
        if (instance == null) {
            instance = new ZClips2PTIPCPort();
        }
        return instance;
    }
}
