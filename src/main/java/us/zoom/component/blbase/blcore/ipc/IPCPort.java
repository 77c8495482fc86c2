/*
 * Buffers byte-array messages between this process and one peer process. Outgoing messages are
 * held until the subclass transport accepts them. Incoming messages are held until the native side
 * is ready and the peer pid is known. Sending goes through _sendMessage: flush the send cache, try
 * doSendMessage, cache on failure. Receiving goes through onMessageReceived: check the receiver
 * pid, flush the receive cache, then deliver or cache. Both caches are guarded by the instance
 * lock through the synchronized methods.
 */
package us.zoom.component.blbase.blcore.ipc;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.Logger;

public abstract class IPCPort {
    private int mBusinessPID;
    private String mExtra;
    /**
     * Incoming messages waiting for delivery, kept in arrival order.
     */
    private List<byte[]> mReceiveMessageBuff;
    /**
     * Outgoing messages that doSendMessage rejected; every later send or flush retries them in
     * order.
     */
    private List<byte[]> mSendMessageBuff;
    private int mPortType;
    /**
     * While this is false, every incoming message is cached instead of delivered.
     */
    private boolean mNativePortReady;

    public IPCPort(int portType) {
        this.mSendMessageBuff = new ArrayList<>();
        this.mReceiveMessageBuff = new ArrayList<>();
        this.mNativePortReady = false;
        this.mBusinessPID = 0;
        this.mExtra = null;
        this.mPortType = portType;
    }

    private synchronized void cacheRecevingMessage(byte[] message) {
        this.mReceiveMessageBuff.add(message);
        Logger.info(this.getTag(), "cacheRecevingMessage called, new cache size is:" + this.mReceiveMessageBuff.size());
    }

    private synchronized void cacheSendingMessage(byte[] message) {
        this.mSendMessageBuff.add(message);
        Logger.info(this.getTag(), "cacheSendingMessage called, new cache size is:" + this.mSendMessageBuff.size());
    }

    /**
     * Hands one message to the subclass transport; returning false makes the base class keep the
     * message for a retry.
     */
    protected abstract boolean doSendMessage(byte[] message);

    /**
     * A null message returns false and is not cached. The cache is flushed first so older messages
     * go out ahead of this one. If this send fails, the message is appended to the cache and false
     * is returned.
     */
    protected boolean _sendMessage(byte[] message) {
        if (message == null) {
            return false;
        }
        Logger.info(this.getTag(), "_sendMessage, message.length=" + message.length);
        this.flushBufferedSendingMessage();
        boolean result = this.doSendMessage(message);
        if (!result) {
            this.cacheSendingMessage(message);
        }
        return result;
    }

    /**
     * Setting this to false only halts delivery. Setting it to true drains the receive cache at
     * once, and the peer pid check still applies.
     */
    protected synchronized void _setNativePortReady(boolean ready) {
        Logger.info(this.getTag(), "_setNativePortReady called, ready=" + ready);
        this.mNativePortReady = ready;
        if (this.mNativePortReady) {
            this.flushBufferedReceivingMessage();
        }
    }

    /**
     * Returns the peer's pid, or 0 or below while the peer is unknown; either of those values
     * holds back delivery.
     */
    protected abstract int getCurPeerPid();

    protected abstract String getTag();

    public synchronized void clearAllCachedMessages() {
        Logger.info(this.getTag(), "clearAllCachedMessages called");
        this.mSendMessageBuff.clear();
        this.mReceiveMessageBuff.clear();
    }

    public void flushAllBufferedMessage() {
        this.flushBufferedReceivingMessage();
        this.flushBufferedSendingMessage();
    }

    /**
     * Removes each cached message that onMessageReceivedInternal accepts and keeps the rest. An
     * exception ends the pass and leaves the remaining messages cached.
     */
    public synchronized void flushBufferedReceivingMessage() {
        if (!this.mReceiveMessageBuff.isEmpty()) {
            Logger.debug(
                    getTag(),
                    "flushBufferedReceivingMessage, size=%d",
                    this.mReceiveMessageBuff.size());
            try {
                for (Iterator<byte[]> ite = this.mReceiveMessageBuff.iterator(); ite.hasNext(); ) {
                    byte[] buff = ite.next();
                    if (this.onMessageReceivedInternal(buff)) {
                        ite.remove();
                    }
                }
            } catch (Exception e) {
                Logger.error(getTag(), e, "flushBufferedReceivingMessage, exception");
            }
            Logger.debug(getTag(), "flushBufferedReceivingMessage, end");
        }
    }

    /**
     * Removes each message doSendMessage accepts and keeps the others. An exception ends the pass.
     * doSendMessage runs while the lock is held.
     */
    public synchronized void flushBufferedSendingMessage() {
        if (!this.mSendMessageBuff.isEmpty()) {
            Logger.debug(getTag(), "flushBufferedSendingMessage, size=%d", this.mSendMessageBuff.size());
            try {
                for (Iterator<byte[]> ite = this.mSendMessageBuff.iterator(); ite.hasNext(); ) {
                    byte[] buff = ite.next();
                    if (this.doSendMessage(buff)) {
                        ite.remove();
                    }
                }
            } catch (Exception e) {
                Logger.error(getTag(), e, "flushBufferedSendingMessage, exception");
            }
            Logger.debug(getTag(), "flushBufferedSendingMessage, end");
        }
    }

    public int getBusinessPID() {
        return this.mBusinessPID;
    }

    public void initialize(int businessPID) {
        this.initialize(businessPID, null);
    }

    /**
     * Stores the pid and extra before nativeInit, so later onConnected and delivery calls pass the
     * same values.
     */
    public void initialize(int businessPID, String extra) {
        Logger.info(getTag(), "initialize called, businessPID=" + businessPID + ", extra=" + extra);
        this.mBusinessPID = businessPID;
        this.mExtra = extra;
        this.nativeInit(this.mPortType, businessPID, extra);
    }

    public void onConnected() {
        this.onConnectedImpl(this.mPortType, this.mBusinessPID, this.getCurPeerPid(), this.mExtra);
    }

    /**
     * Null messages and messages of 8 bytes or less are dropped silently. For example, a 20-byte
     * message addressed here is handled after the cache flush, so order is kept. Its 12-byte
     * payload is then delivered, or the whole message is cached.
     */
    public synchronized void onMessageReceived(byte[] message) {
        // Messages start with an 8-byte header carrying the sender and receiver pids
        if (message != null && message.length > 8) {

            Pair<Integer, Integer> ids = IPCMessageCodec.decodePids(message);
            int senderPid = ids.first;
            int receiverPid = ids.second;
            int myPID = android.os.Process.myPid();

            Logger.debug(getTag(), "onMessageReceived, message.length=%d, senderPid=%d, receiverPid=%d, myPid=%d", message.length, senderPid, receiverPid, myPID);

            // Messages addressed to another process are discarded, not cached.
            if (receiverPid != myPID) {
                Logger.error(getTag(), "onMessageReceived return, I'm not the receiver");
                return;
            }

            this.flushBufferedReceivingMessage();
            if (!this.onMessageReceivedInternal(message)) {
                this.cacheRecevingMessage(message);
            }
        }
    }

    /**
     * Returns false, so the message gets cached, only when the native side isn't ready, the peer
     * pid is unknown, or decoding throws. A message from any sender other than the peer returns
     * true, so it is dropped rather than retried.
     */
    private boolean onMessageReceivedInternal(byte[] message) {
        if (!this.mNativePortReady) {
            Logger.error(this.getTag(), "onMessageReceivedInternal return false, !mNativePortReady");
            return false;
        }
        int peerPid = this.getCurPeerPid();
        if (peerPid <= 0) {
            Logger.error(this.getTag(), "onMessageReceivedInternal return false, peer isn't ready");
            return false;
        }
        try {
            int senderPid = (Integer) IPCMessageCodec.decodePids(message).first;
            if (senderPid == peerPid) {
                // The payload starts after the 8-byte pid header
                this.onMessageReceivedImpl(this.mPortType, this.mBusinessPID, this.mExtra, message, 8);
                Logger.debug(this.getTag(), "onMessageReceivedInternal end");
            } else {
                Logger.debug(
                        this.getTag(),
                        "onMessageReceivedInternal ignored, invalid peerPid, senderPid="
                                + senderPid
                                + ", peerPid="
                                + peerPid
                );

            }
            return true;
        } catch (Exception e) {
            Logger.error(getTag(), e, "onMessageReceivedInternal, exception");
            return false;
        }
    }

    public void uninitialize(int businessPID) {
        this.uninitialize(businessPID, null);
    }

    /**
     * nativeUninit receives the arguments given here, not the stored fields. Clearing the fields
     * afterwards makes a later onConnected pass 0 and null.
     */
    public void uninitialize(int businessPID, String extra) {
        Logger.info(this.getTag(), "uninitialize called, businessPID=" + businessPID + ", extra=" + extra);
        this.nativeUninit(this.mPortType, businessPID, extra);
        this.mBusinessPID = 0;
        this.mExtra = null;
    }

    private native void nativeInit(int portType, int businessPID, String extra);

    private native void nativeUninit(int portType, int businessPID, String extra);

    private native void onConnectedImpl(int portType, int businessPID, int peerPid, String extra);

    private native void onMessageReceivedImpl(
            int portType, int businessPID, String extra, byte[] data, int offset
    );
}
