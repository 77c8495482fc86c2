/*
 * ZHybridClient2ServerPort does for the ZHybrid channel what Meeting2PTIPCPort does for the
 * meeting channel, and pairs with ZHybridServer2ClientPort. Each payload is packed with the
 * business pid as source and the package-named process pid as destination. If those pids are
 * equal, the bytes are delivered in process to ZHybridServer2ClientPort. Otherwise
 * HybridApplication forwards them with true as the first argument, where the meeting-channel ports
 * pass false.
 */
package us.zoom.hybrid.ipc;

import us.zoom.component.blbase.blcore.ipc.IPCMessageUtils;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.core.helper.Logger;
import us.zoom.hybrid.HybridApplication;
import us.zoom.libtools.utils.ProcessUtils;

public class ZHybridClient2ServerPort extends IPCPort {

    private static final String LOG_TAG = "ZHybridClient2ServerPort";

    //
    // singleton
    //
    public ZHybridClient2ServerPort() {
        // Uses 5 for the base port, distinct from the 3, 4 and 6 of the other ports.
        super(5);
    }

    private static ZHybridClient2ServerPort instance = null;

    public static synchronized ZHybridClient2ServerPort getInstance() {
        if (instance == null) {
            instance = new ZHybridClient2ServerPort();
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
        int src = getBusinessPID();
        int dst = getCurPeerPid();
        byte[] buffer = IPCMessageUtils.packMessage(src, dst, data);
        if (src == dst) { // stand alone mode
            ZHybridServer2ClientPort.getInstance().onMessageReceived(buffer);
            return true;
        } else {
            // The first argument here is true, matching ZHybridServer2ClientPort and differing
            // from the false passed by the meeting-channel ports.
            return HybridApplication.getInstance().sendMessageToPeer(true, dst, buffer);
        }
    }

    public void setNativePortReady(boolean ready) {
        _setNativePortReady(ready);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        Logger.i(LOG_TAG, "connected with pid %d", getCurPeerPid());
    }

    @Override
    protected int getCurPeerPid() {
        // Resolved again on each call from the process whose name equals the package name.
        return ProcessUtils.getPidByProcessName(HybridApplication.getInstance(), HybridApplication.getInstance().getPackageName());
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
