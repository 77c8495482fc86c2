/*
 * Robolectric tests for the phone wrappers that each hold a native handle. Instrumenting the
 * server package lets ShadowCloudPBX replace CloudPBX's native caller-id method, so the first test
 * feeds the engine's bytes directly and checks that only parseable bytes produce a list. The
 * second test uses handle 0 throughout, plus handle 5 with an empty or null argument, and expects
 * empty strings, null, false or the default spam level in every case.
 */
package us.zoom.zphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import us.zoom.zphone.zpbx.server.CloudPBX;
import us.zoom.zphone.zpbx.server.CmmBlockService;
import us.zoom.zphone.zpbx.server.CmmBlockSessionService;
import us.zoom.zphone.zpbx.server.CmmVoicemailService;
import us.zoom.zphone.zpbx.server.ICallRecordingController;
import us.zoom.zphone.zpbx.server.IE2EECallController;
import us.zoom.zphone.zpbx.server.IEmergencyService;
import us.zoom.zphone.zpbx.server.IHandoffCallController;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "us.zoom.zphone.zpbx.server", shadows = PhoneWrappersTest.ShadowCloudPBX.class)
public class PhoneWrappersTest {
    /** Stands for the engine behind CloudPBX: answers the caller-id query with the bytes set here. */
    @Implements(CloudPBX.class)
    public static class ShadowCloudPBX {
        /**
         * Static so the test can change the answer between calls on the same CloudPBX; every
         * instance sees the latest value.
         */
        static byte[] callerIds;

        /**
         * Replaces the native method regardless of the handle passed, so only the bytes set above
         * decide what the wrapper parses.
         */
        @Implementation
        protected byte[] getNewCallerIdImpl(long nativeHandle) {
            return callerIds;
        }
    }

    @Test
    public void callerIdListIsParsedFromTheEngineBytesAndBadBytesGiveNull() {
        // A nonzero handle is needed here; with zero the wrapper returns null before reaching the
        // shadowed method, as the second test shows.
        CloudPBX pbx = new CloudPBX(7L);
        ShadowCloudPBX.callerIds = new byte[]{0x0A, 0x03, '1', '2', '3'};
        assertNotNull(pbx.getOutboundCallerIdList());
        // Malformed bytes come back as null rather than an exception from the parser.
        ShadowCloudPBX.callerIds = new byte[]{0x0A, 0x09, '1'};
        assertNull(pbx.getOutboundCallerIdList());
        // A null answer from the engine also yields null.
        ShadowCloudPBX.callerIds = null;
        assertNull(pbx.getOutboundCallerIdList());
    }

    @Test
    public void wrappersWithoutANativeObjectAnswerEmptyWithoutNativeCalls() {
        CloudPBX pbx = new CloudPBX(0L);
        assertNull(pbx.getOutboundCallerIdList());
        assertNull(pbx.getAreaCode());
        assertFalse(pbx.isCustomerProxyEnableUserLocation());

        CmmBlockService block = new CmmBlockService(0L);
        assertEquals("", block.getSessionId());
        assertNull(block.getBlockSession());
        assertNull(block.getBlockSessionById("s"));
        // Without a native object the spam level falls back to the class's default constant.
        assertEquals(CmmBlockService.DEFAULT_LEVEL, block.getSpamLevel("+1"));
        CmmBlockSessionService session = new CmmBlockSessionService(0L);
        // Registering and subscribing on a zero handle must not throw, and the session id stays
        // empty.
        session.registerListener();
        session.subscribe(List.of("+1"));
        assertEquals("", session.getId());

        CmmVoicemailService voicemail = new CmmVoicemailService(0L);
        assertNull(voicemail.getSharedRelationships());
        assertNull(voicemail.getVoiceMailItemBean("c1"));
        assertNull(voicemail.getVoiceMailItemByCallId("c1"));
        assertFalse(voicemail.setVoicemailSelectFilterType(1, true));

        // A nonzero handle alone is not enough: an empty call id makes the call return false.
        assertFalse(new ICallRecordingController(5L).handleRecording("", 1));
        assertFalse(new ICallRecordingController(0L).handleAutoRecording("c1", 1));
        assertFalse(new IE2EECallController(0L).startE2EE("c1"));
        assertFalse(new IHandoffCallController(0L).handOffCall("c1", "+1", null, 1));
        // An empty number gets the same false answer even with a nonzero handle.
        assertFalse(new IHandoffCallController(5L).handOffCall("c1", "", null, 1));
        assertFalse(new IEmergencyService(5L).bargeEmergencyCall(null));
        assertNull(new IEmergencyService(0L).getLocationMgr());
    }
}
