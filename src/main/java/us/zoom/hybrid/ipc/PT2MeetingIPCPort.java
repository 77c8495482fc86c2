/*
 * PT2MeetingIPCPort is the counterpart of Meeting2PTIPCPort, with the addressing reversed. It
 * sends from this application's own pid to the business pid held by the base IPCPort. When both
 * pids match, the packed message is handed directly to Meeting2PTIPCPort.onMessageReceived;
 * otherwise HybridIPCBridge carries it.
 */
package us.zoom.hybrid.ipc;

import us.zoom.component.blbase.blcore.ipc.IPCMessageUtils;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.core.helper.Logger;
import us.zoom.hybrid.HybridApplication;
import us.zoom.hybrid.HybridIPCBridge;

public class PT2MeetingIPCPort extends IPCPort {

	private static final String LOG_TAG = "PT2MeetingIPCPort";

	//
	// singleton
	//
	public PT2MeetingIPCPort() {
		super(4);
	}

	private static PT2MeetingIPCPort instance = null;

	public static synchronized PT2MeetingIPCPort getInstance() {
		if (instance == null) {
			instance = new PT2MeetingIPCPort();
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
		// The source is the application's pid, not the business pid that Meeting2PTIPCPort uses as
		// its source.
		int src = HybridApplication.getInstance().getPid();
		int dst = getCurPeerPid();
		byte[] buffer = IPCMessageUtils.packMessage(src, dst, data);
		if (src == dst) { // stand alone mode
			Meeting2PTIPCPort.getInstance().onMessageReceived(buffer);
			return true;
		} else {
			return HybridIPCBridge.getInstance().sendMessageToPeer(false, dst, buffer);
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
		// The peer is whatever business pid the base port holds, so no process lookup happens on
		// this side.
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
