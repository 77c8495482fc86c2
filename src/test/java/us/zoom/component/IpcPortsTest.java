/*
 * Drives the inter-process message ports under HybridApplication. messenger builds a BlMessenger
 * that knows the Clips pid and a chosen PT pid. BusinessLineCore's PT service is replaced by a
 * lambda that records what is sent. ZClips2PTIPCPort is expected to hold messages while the
 * service or the PT pid is absent, and to send them in order once both exist. tearDown resets the
 * service and the port's cache, since the port is fetched through getInstance. The last two tests
 * cover the standalone loopback of PT2MeetingIPCPort and the wire form of the unified-mode init
 * params.
 */
package us.zoom.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.component.blbase.blcore.BusinessLineCore;
import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.ipc.IPCMessageCodec;
import us.zoom.component.blbase.blcore.ipc.clips.ZClips2PTIPCPort;
import us.zoom.component.blbase.blcore.messenger.aidl.MessengerAidl;
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessenger;
import us.zoom.hybrid.HybridApplication;
import us.zoom.hybrid.ipc.Meeting2PTIPCPort;
import us.zoom.hybrid.ipc.PT2MeetingIPCPort;
import us.zoom.ZoomHybridSDK.android.proto.ZoomHybridSDKProtos;

@RunWith(RobolectricTestRunner.class)
@Config(application = HybridApplication.class)
public class IpcPortsTest {
    private static final int CLIPS_PID = 300;
    /**
     * These are fixed pids that the tests expect decodePids to return as the first and second
     * values.
     */
    private static final int PT_PID = 100;

    @After
    public void tearDown() {
        BusinessLineCore.INSTANCE.setPtService(null);
        ZClips2PTIPCPort.getInstance().clearAllCachedMessages();
    }

    private static BlMessenger messenger(Integer ptPid) {
        return new BlMessenger() {
            // Only the Clips line has a pid; every other line gets null.
            public Integer getBusinessLinePid(int line) { return line == IZmBusinessLine.Clips.ordinal() ? CLIPS_PID : null; }
            public Integer getPtPid() { return ptPid; }
            public void registerMessenger(Context c, int line, MessengerAidl m) { }
            public void unregisterMessenger(Context c, int line) { }
        };
    }

    @Test
    public void clipsPortBuffersUntilThePtServiceIsThereThenSendsInOrder() {
        List<byte[]> sent = new ArrayList<>();
        BusinessLineCore.INSTANCE.setMessenger(messenger(PT_PID));
        ZClips2PTIPCPort port = ZClips2PTIPCPort.getInstance();
        // With no PT service set, sending fails and {1} is held for later.
        assertFalse(port.sendMessage(new byte[]{1}));
        // A null message also fails and is not queued: the send below delivers two messages, not
        // three.
        assertFalse(port.sendMessage(null));

        BusinessLineCore.INSTANCE.setPtService((line, message, ipcMode, threadMode) -> {
            assertEquals(IZmBusinessLine.Clips.ordinal(), line);
            sent.add(message);
        });
        // Once the service exists, sending {2} succeeds and the held {1} goes out ahead of it.
        assertTrue(port.sendMessage(new byte[]{2}));
        assertEquals(2, sent.size());
        Pair<Integer, Integer> pids = IPCMessageCodec.decodePids(sent.get(0));
        assertEquals(CLIPS_PID, (int) pids.first);
        assertEquals(PT_PID, (int) pids.second);
        // The byte at offset 8 of each sent message carries the caller's payload.
        assertArrayEquals(new byte[]{1}, Arrays.copyOfRange(sent.get(0), 8, 9));
        assertArrayEquals(new byte[]{2}, Arrays.copyOfRange(sent.get(1), 8, 9));
    }

    @Test
    public void clipsPortKeepsTheMessageWhenThePtPidIsUnknown() {
        List<byte[]> sent = new ArrayList<>();
        BusinessLineCore.INSTANCE.setMessenger(messenger(null));
        BusinessLineCore.INSTANCE.setPtService((line, message, ipcMode, threadMode) -> sent.add(message));
        // A service alone is not enough: with the PT pid unknown, the message is kept.
        assertFalse(ZClips2PTIPCPort.getInstance().sendMessage(new byte[]{3}));
        BusinessLineCore.INSTANCE.setMessenger(messenger(PT_PID));
        // With the pid now known, flushing sends the one kept message.
        ZClips2PTIPCPort.getInstance().flushAllBufferedMessage();
        assertEquals(1, sent.size());
    }

    @Test
    public void hybridStandaloneMessageWaitsForTheNativePortThenIsDelivered() {
        // Fixes the pid that Robolectric reports for this process.
        ShadowProcess.setPid(4321);
        HybridApplication app = HybridApplication.getInstance();
        int myPid = app.getPid();
        // Standalone: the meeting side is this process, named after the package.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), myPid, null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        // initialize stores the pid, then the native init fails: no engine on the JVM.
        assertThrows(UnsatisfiedLinkError.class, () -> PT2MeetingIPCPort.getInstance().initialize(myPid));
        // Same pid on both sides: the message loops back to the meeting port, which holds it.
        assertTrue(PT2MeetingIPCPort.getInstance().sendMessage(new byte[]{9}));
        // Once the native port is ready the held message goes to the engine.
        assertThrows(UnsatisfiedLinkError.class, () -> Meeting2PTIPCPort.getInstance().setNativePortReady(true));
    }

    @Test
    public void unifiedModeInitParamsInWireFormat() {
        byte[] bytes = ZoomHybridSDKProtos.ZMHybridSDKUnifiedModeInitParams.newBuilder()
                .setBusinesstype(2).setWebviewid("wv").build().toByteArray();
        // The result is compared with the exact protobuf wire bytes of the two set fields, so a
        // change of field number or type fails here.
        assertArrayEquals(new byte[]{0x08, 0x02, 0x12, 0x02, 'w', 'v'}, bytes);
    }
}
