/*
 * Tests the Java side of native callbacks and managers by passing serialized protobuf bytes
 * straight into callback methods and checking which listeners hear about them. Callbacks obtained
 * through getInstance are shared across tests, so each test removes whatever it adds; finally
 * blocks keep the removal running even if a call throws. FILE_F1 is a well-formed payload and
 * TRUNCATED one that fails to parse, which shows how each callback treats bad input: some drop it
 * and some pass null on. The last test checks that managers built on handle 0 answer null or
 * false.
 */
package us.zoom.zmsg.ptapp.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.belrozo.videobox.eventbus.DeeplinkChatEvent;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import us.zoom.libtools.eventbus.ZmEventBus;
import us.zoom.zmsg.msgapp.MessengerInst;
import us.zoom.zmsg.ptapp.mgr.CustomEmojiMgr;
import us.zoom.zmsg.ptapp.mgr.IndividualChannelStatusMgr;
import us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

@RunWith(RobolectricTestRunner.class)
public class NativeCallbacksTest {
    /** field 1 (length-delimited) = "f1" */
    private static final byte[] FILE_F1 = {0x0A, 0x02, 'f', '1'};
    /** a length-delimited field that claims more bytes than there are */
    private static final byte[] TRUNCATED = {0x0A, 0x09, 'f'};

    /**
     * A messenger instance with no ZoomMessenger that reports itself enabled; the handlers built
     * in each test are given it.
     */
    private static final MessengerInst INST = new MessengerInst() {
        @Override
        public ZoomMessenger getZoomMessenger() {
            return null;
        }

        @Override
        public boolean isDisabled() {
            return false;
        }
    };

    @Test
    public void channelStatusParsesOnlyValidPayloadsAndNotifiesEachListenerOnce() {
        // The shared callback reports native handle 0 here.
        IndividualChannelStatusUICallback callback = IndividualChannelStatusUICallback.getInstance();
        assertEquals(0, callback.getNativeHandle());
        List<Object> received = new ArrayList<>();
        IndividualChannelStatusUICallback.SimpleIndividualChannelStatusUIListener listener =
                new IndividualChannelStatusUICallback.SimpleIndividualChannelStatusUIListener() {
                    @Override
                    public void NotifyIndividualChannelStatusUpdate(ZMsgProtos.IndividualChanStatusUpdatedResult result) {
                        received.add(result);
                    }
                };
        // Adding the same listener twice must not double delivery. Of the four notifications, only
        // the FILE_F1 one sent before removal arrives, and just once; the truncated and null
        // payloads are dropped.
        callback.addListener(listener);
        callback.addListener(listener);
        callback.NotifyIndividualChannelStatusUpdate(FILE_F1);
        callback.NotifyIndividualChannelStatusUpdate(TRUNCATED);
        callback.NotifyIndividualChannelStatusUpdate(null);
        callback.removeListener(listener);
        callback.NotifyIndividualChannelStatusUpdate(FILE_F1);
        assertEquals(1, received.size());
        // The result handed to the listener reserializes to exactly the input bytes.
        assertArrayEquals(FILE_F1, ((ZMsgProtos.IndividualChanStatusUpdatedResult) received.get(0)).toByteArray());
    }

    @Test
    public void customEmojiDeletionReachesHelperListenersAndStickerRelayInOrder() {
        CustomEmojiSinkCallBack callback = CustomEmojiSinkCallBack.getInstance();
        List<String> events = new ArrayList<>();
        CustomEmojiSinkCallBack.ICustomEmojiSinkCallBack listener = new CustomEmojiSinkCallBack.ICustomEmojiSinkCallBack() {
            @Override
            public void onCustomEmojiDeletedByService(ZMsgProtos.ZCustomEmojiInfo info) {
                events.add("listener " + (info == null ? null : info.getFileId()));
            }
        };
        PrivateStickerUICallBack.IPrivateStickerUIListener sticker = new PrivateStickerUICallBack.IPrivateStickerUIListener() {
            @Override
            public void onCustomEmojiDeletedByService(ZMsgProtos.ZCustomEmojiInfo info) {
                events.add("sticker " + (info == null ? null : info.getFileId()));
            }
        };
        // The sticker listener is on the separate PrivateStickerUICallBack instance. Each deletion
        // reaches the emoji listener first and then the sticker listener.
        callback.addListener(listener);
        PrivateStickerUICallBack.getInstance().addListener(sticker);
        try {
            callback.onCustomEmojiDeletedByService(FILE_F1);
            // Unlike channel status, an unparsable payload is still delivered, as null info, to
            // both listeners.
            callback.onCustomEmojiDeletedByService(TRUNCATED);
        } finally {
            callback.removeListener(listener);
            PrivateStickerUICallBack.getInstance().removeListener(sticker);
        }
        assertEquals(List.of("listener f1", "sticker f1", "listener null", "sticker null"), events);
    }

    @Test
    public void groupInvitationAndDeeplinkBridgeDeliverParsedEvents() {
        List<IMProtos.PrevewGroupInfo> previews = new ArrayList<>();
        // An empty anonymous subclass is enough to build the handler over INST.
        ZoomGroupInvitationUI invitation = new ZoomGroupInvitationUI(INST) {
        };
        // previews::add serves as the listener. A null payload produces no preview.
        invitation.addListener(previews::add);
        invitation.Notify_PreviewGroupInfoReceived(FILE_F1);
        invitation.Notify_PreviewGroupInfoReceived(null);
        assertEquals(1, previews.size());

        List<Object> posted = new ArrayList<>();
        Consumer<Object> subscriber = posted::add;
        ZmEventBus.getInstance().register(subscriber);
        try {
            AppBridgeUIHandler bridge = new AppBridgeUIHandler(INST);
            // Only the first event reaches the bus: type 6 with a chat target. A meeting target,
            // type 5, and a payload without action and target post nothing.
            bridge.onEventReceived(6, "DLEv_Deeplink", "{\"clientId\":\"c1\",\"action\":\"open\",\"target\":\"chat\"}");
            bridge.onEventReceived(6, "DLEv_Deeplink", "{\"clientId\":\"c1\",\"action\":\"open\",\"target\":\"meeting\"}");
            bridge.onEventReceived(5, "DLEv_Deeplink", "{\"clientId\":\"c1\",\"action\":\"open\",\"target\":\"chat\"}");
            bridge.onEventReceived(6, "DLEv_Deeplink", "{\"clientId\":\"c1\"}");
        } finally {
            ZmEventBus.getInstance().unregister(subscriber);
        }
        assertEquals(1, posted.size());
        assertEquals("open", ((DeeplinkChatEvent) posted.get(0)).getAction());
    }

    @Test
    public void managersWithoutANativeObjectAnswerEmptyWithoutNativeCalls() {
        // Each manager is built on handle 0, and every call below is expected to answer null or
        // false.
        CustomEmojiMgr emojis = new CustomEmojiMgr(0);
        assertNull(emojis.getCustomEmojis());
        assertNull(emojis.getCustomEmojisCompat());
        assertNull(emojis.downloadCustomEmoji("f1", "/tmp", true, false));
        assertNull(emojis.fetchCustomEmojis(null));
        assertFalse(emojis.addUISinkCallback(CustomEmojiSinkCallBack.getInstance()));
        assertNull(new IndividualChannelStatusMgr(0).updateNewBadgeStatus(Collections.emptyList(), 1, true));
        assertFalse(new IndividualChannelStatusMgr(0).isChannelWithNewBadge("c1"));
        ZoomNormalMessageMgr messages = new ZoomNormalMessageMgr(0);
        assertFalse(messages.handleVisibleMessages(null));
        assertFalse(messages.fetchOriginalMessage("m", "s", 1, "o", "s", 2));
    }
}
