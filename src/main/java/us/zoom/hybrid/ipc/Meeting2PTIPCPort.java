/*
 * Meeting2PTIPCPort wraps each payload with the business pid as source and, as destination, the
 * pid of the process named after the application package. It pairs with PT2MeetingIPCPort. When
 * the two pids are equal, the packed bytes go straight into PT2MeetingIPCPort.onMessageReceived.
 * Otherwise HybridApplication forwards them to that process.
 */
package us.zoom.hybrid.ipc;

import us.zoom.component.blbase.blcore.ipc.IPCMessageUtils;
import us.zoom.component.blbase.blcore.ipc.IPCPort;
import us.zoom.core.helper.Logger;
import us.zoom.hybrid.HybridApplication;
import us.zoom.libtools.utils.ProcessUtils;

public class Meeting2PTIPCPort extends IPCPort {

	private static final String LOG_TAG = "Meeting2PTIPCPort";

	//
	// singleton
	//
	public Meeting2PTIPCPort() {
		// The base IPCPort gets a different integer from each of the four ports (3, 4, 5, 6).
		super(3);
	}

	private static Meeting2PTIPCPort instance = null;

	/**
	 * Builds the single shared instance on first use; synchronized so that concurrent first calls
	 * cannot create two.
	 */
	public static synchronized Meeting2PTIPCPort getInstance() {
		if (instance == null) {
			instance = new Meeting2PTIPCPort();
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
			PT2MeetingIPCPort.getInstance().onMessageReceived(buffer);
			return true;
		} else {
			return HybridApplication.getInstance().sendMessageToPeer(false, dst, buffer);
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
		// Looks the pid up by process name on every call instead of storing it, so onConnected
		// logs a fresh lookup.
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
