/*
 * Sends messages from the PT process to the Meeting business line and delivers incoming ones only
 * when the Meeting pid sent them. Outgoing data is encoded with the PT pid as sender and the
 * Meeting pid as receiver. It is then handed to the message sender registered for Meeting, using
 * AIDL mode. When the sender or a pid is missing, or sending throws, false comes back and the base
 * class caches the message. The class is a lazily created singleton.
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

public class PT2MeetingIPCPort extends IPCPort {
    private static final String TAG = "PT2MeetingIPCPort";
    private static PT2MeetingIPCPort instance = null;
    private int mMeetingPid;

    private PT2MeetingIPCPort() {
        // Port type 4 identifies this port to the native side.
        super(4);
        this.mMeetingPid = -1;
    }

    @Override
    protected boolean doSendMessage(byte[] message) {
        BusinessLineCore core = BusinessLineCore.INSTANCE;
        BlMessageSender meeting = core.getMessageSender(IZmBusinessLine.Meeting.ordinal());
        if (meeting == null) {
            Logger.error(TAG, "doSendMessage failed, IZmBLMessageSender is null");
            return false;
        } else {
            Integer platformPid = core.getMessenger().getPtPid();
            Integer meetingPid = core.getMessenger().getBusinessLinePid(IZmBusinessLine.Meeting.ordinal());
            if (platformPid != null && meetingPid != null) {
                try {
                    // The sender/receiver order here is the reverse of the port on the Meeting
                    // side.
                    byte[] encodedMessage = IPCMessageCodec.encode(platformPid, meetingPid, message);
                    Logger.debug(
                            this.getTag(),
                            "doSendMessage, senderPid=%d, receiverPid=%d, encodedMessage.length=%d",
                            platformPid,
                            meetingPid,
                            encodedMessage.length
                    );

                    meeting.send(IZmBusinessLine.Meeting.ordinal(), encodedMessage,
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
        // The peer is the Meeting process. A null pid maps to -1, which keeps incoming messages
        // cached until the pid is known.
        Integer processId = BusinessLineCore.INSTANCE.getMessenger().getBusinessLinePid(IZmBusinessLine.Meeting.ordinal());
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
     * Synchronized lazy creation keeps one instance per process, so every caller shares the same
     * caches.
     */
    public static synchronized PT2MeetingIPCPort getInstance() {
        if (instance == null) {
            instance = new PT2MeetingIPCPort();
        }

        return instance;
    }
}
