/*
 * ZHybridServer2ClientPort is the reverse direction of ZHybridClient2ServerPort on the ZHybrid
 * channel. It packs each payload from this application's pid to the business pid stored in the
 * base IPCPort. When the two pids are the same, it hands the bytes directly to
 * ZHybridClient2ServerPort.onMessageReceived; otherwise it sends them through HybridIPCBridge with
 * true as the first argument.
 */
package us.zoom.hybrid.ipc;

import us.zoom.component.blbase.blcore.ipc.IPCMessageUtils;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.core.helper.Logger;
import us.zoom.hybrid.HybridApplication;
import us.zoom.hybrid.HybridIPCBridge;

public class ZHybridServer2ClientPort extends IPCPort {

    private static final String LOG_TAG = "ZHybridServer2ClientPort";

    //
    // singleton
    //
    public ZHybridServer2ClientPort() {
        super(6);
    }

    private static ZHybridServer2ClientPort instance = null;

    public static synchronized ZHybridServer2ClientPort getInstance() {
        if (instance == null) {
            instance = new ZHybridServer2ClientPort();
        }
        return instance;
    }

    //
    // ipc port api
    //
    public boolean sendMessage(byte[] data) {
        _sendMessage(data);
        return true;
    }

    @Override
    protected boolean doSendMessage(byte[] data) {
        // Addresses run opposite to ZHybridClient2ServerPort, which sends from the business pid to
        // the package-named process.
        int src = HybridApplication.getInstance().getPid();
        int dst = getCurPeerPid();
        byte[] buffer = IPCMessageUtils.packMessage(src, dst, data);
        if (src == dst) { // stand alone mode
            ZHybridClient2ServerPort.getInstance().onMessageReceived(buffer);
            return true;
        } else {
            return HybridIPCBridge.getInstance().sendMessageToPeer(true, dst, buffer);
        }
    }

    public void setNativePortReady(boolean ready) {
        _setNativePortReady(ready);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        Logger.i(LOG_TAG, "connected to pid %d", getBusinessPID());
    }

    @Override
    protected int getCurPeerPid() {
        // Takes the peer from the base port's business pid rather than a process lookup.
        return getBusinessPID();
    }

    @Override
    protected String getTag() {
        return LOG_TAG;
    }

    @Override
    public void initialize(int pid) {
        super.initialize(pid);
        Logger.i(LOG_TAG, "initialize with pid %d", pid);
    }
}
