/*
 * Sends messages as the Meeting business line to the PT process and delivers incoming ones only
 * when the PT pid sent them. Each outgoing message is encoded with the Meeting pid as sender and
 * the PT pid as receiver, then passed to PtService over AIDL. Any failure returns false, and the
 * base class caches the message for retry. One lazily created instance holds the caches for every
 * caller.
 */
package us.zoom.component.blbase.blcore.ipc.meeting;

import us.zoom.component.blbase.blcore.BusinessLineCore;
import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.ipc.IPCMessageCodec;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode;
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode;
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessenger;
import us.zoom.component.blbase.blcore.messenger.interfaces.PtService;
import us.zoom.core.helper.Logger;

public class Meeting2PTIPCPort extends IPCPort {
    private static final String TAG = "Meeting2PTIPCPort";
    private static Meeting2PTIPCPort instance = null;

    private Meeting2PTIPCPort() {
        // Port type 3 identifies this port in the native calls.
        super(3);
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
        Integer meetingPid = messenger.getBusinessLinePid(IZmBusinessLine.Meeting.ordinal());
        Integer platformPid = core.getMessenger().getPtPid();
        // Both pids are required because they form the header the receiving port checks.
        if (meetingPid != null && platformPid != null) {
            try {
                byte[] encodedMessage = IPCMessageCodec.encode(meetingPid, platformPid, message);
                Logger.debug(
                        this.getTag(),
                        "doSendMessage, senderPid=%d, receiverPid=%d, encodedMessage.length=%d",
                        meetingPid,
                        platformPid,
                        encodedMessage.length
                );

                ptService.send(IZmBusinessLine.Meeting.ordinal(), encodedMessage,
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
        // A null PT pid becomes -1, which the base class treats as an unknown peer and so caches
        // incoming messages.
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
     * Synchronized so two threads racing on the first call cannot end up with separate instances
     * and caches.
     */
    public static synchronized Meeting2PTIPCPort getInstance() {
        if (instance == null) {
            instance = new Meeting2PTIPCPort();
        }
        return instance;
    }
}
