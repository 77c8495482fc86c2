/*
 * Exercises several small pieces against one ZMActivity. It checks how ChatPushFilter classifies
 * push payload maps and how SurvivabilityMgr notifies listeners and builds its tip. It also covers
 * FastScrollBar attachment to a RecyclerView, flag parsing in ConfInstanceUtils and the choice
 * reported by ZmZROpenZappActionSheet. Finally it tests the PairedRoomInfo and PZRItem models
 * built from parsed protobuf messages. SurvivabilityMgr and ConfInstanceUtils are reached through
 * static calls rather than instances.
 */
package com.belrozo.videobox.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.push.handle.ChatPushFilter;
import com.belrozo.videobox.push.handle.PushFilter;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.scroller.FastScrollBar;
import com.belrozo.videobox.scroller.SmartScrollBarCompatKt;
import com.belrozo.videobox.survivability.SurvivabilityMgr;
import com.belrozo.videobox.utils.ConfInstanceUtils;
import com.belrozo.videobox.zr.model.PZRItem;
import com.belrozo.videobox.zr.model.PairedRoomInfo;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.ActionSheetItem;

@RunWith(RobolectricTestRunner.class)
public class RoomAndServiceTest {

    private final ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();

    @Test
    public void chatPushFilterChecksClientMessageFormats() {
        ChatPushFilter filter = new ChatPushFilter();
        // A map without is_client_msg is expected to need no check, whatever loc-key holds.
        assertEquals(PushFilter.CheckResult.NO_NEED_CHECK, filter.check(Map.of("loc-key", "X")));
        assertEquals(PushFilter.CheckResult.CHECK_SUCCESS, filter.check(Map.of("is_client_msg", "0")));
        // A client message is expected to fail while getFormats is empty.
        assertEquals(PushFilter.CheckResult.CHECK_FAILED, filter.check(Map.of("is_client_msg", "1", "loc-key", "IM_NEW")));
        filter.getFormats().add("IM_");
        // Adding the format IM_ lets the loc-key IM_NEW pass, so a format entry need not equal the
        // whole key.
        assertEquals(PushFilter.CheckResult.CHECK_SUCCESS, filter.check(Map.of("is_client_msg", "1", "loc-key", "IM_NEW")));
        // A client message without loc-key is expected to fail even with formats present.
        assertEquals(PushFilter.CheckResult.CHECK_FAILED, filter.check(Map.of("is_client_msg", "1")));
    }

    @Test
    public void survivabilityNotifiesRealChangesAndLinksLearnMore() {
        List<Boolean> heard = new ArrayList<>();
        SurvivabilityMgr.DisasterModeListener listener = heard::add;
        // The same listener is added twice, yet the three mode calls yield two notifications.
        // Neither the duplicate listener nor the repeated true produces an extra call.
        SurvivabilityMgr.addListener(listener);
        SurvivabilityMgr.addListener(listener);
        SurvivabilityMgr.setLoginResult(SurvivabilityMgr.ZERO_LOGIN_RESULT);
        SurvivabilityMgr.setDisasterMode(true);
        SurvivabilityMgr.setDisasterMode(true);
        SurvivabilityMgr.setDisasterMode(false);
        SurvivabilityMgr.removeListener(listener);
        assertEquals(List.of(true, false), heard);

        SpannableStringBuilder tip = (SpannableStringBuilder) SurvivabilityMgr.INSTANCE.buildTipView(activity, "https://example.com/more");
        // The tip text is expected to carry one ClickableSpan, covering exactly the words Learn
        // more.
        ClickableSpan[] spans = tip.getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Learn more", tip.subSequence(tip.getSpanStart(spans[0]), tip.getSpanEnd(spans[0])).toString());
        spans[0].onClick(new View(activity));
        // Clicking the span is expected to start an ACTION_VIEW intent for the URL passed to
        // buildTipView.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/more", opened.getDataString());

        SurvivabilityMgr.showBottomSheetTip(activity);
        // Runs pending fragment transactions before the latest shown dialog is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scrollBarAttachesOnlyBesideItsList() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        FastScrollBar bar = new FastScrollBar(activity);
        // RecyclerView has no public getter for its scroll listeners, so the private
        // mScrollListeners field is read by reflection. The field stays null until a listener is
        // first added.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        parent.addView(list);
        SmartScrollBarCompatKt.attachToRecyclerView(list, bar);
        // With the bar outside the list's parent, attaching is expected to add no listener.
        assertNull(listeners.get(list));
        parent.addView(bar);
        SmartScrollBarCompatKt.attachToRecyclerView(list, bar);
        // Once the bar shares the list's parent, the same call adds exactly one scroll listener.
        assertEquals(1, ((List<?>) listeners.get(list)).size());
    }

    @Test
    public void confParamsParseFlags() {
        // A leading space and the token a=b=c do not stop --new-meeting-ui from being read.
        // Meanwhile --isvoicerecorder with =true attached does not set the F2F flag.
        ConfInstanceUtils.parseConfParam2(" --new-meeting-ui a=b=c --isvoicerecorder=true");
        assertTrue(ConfInstanceUtils.isNewMeetingUi());
        assertFalse(ConfInstanceUtils.isF2FMeeting());
        // A second parse replaces the first: the bare --isvoicerecorder sets F2F, and
        // --new-meeting-ui, now absent, reads false.
        ConfInstanceUtils.parseConfParam2("--isvoicerecorder");
        assertTrue(ConfInstanceUtils.isF2FMeeting());
        assertFalse(ConfInstanceUtils.isNewMeetingUi());
    }

    @Test
    public void openZappSheetReportsChosenTarget() {
        List<Integer> picked = new ArrayList<>();
        ZmZROpenZappActionSheet.showOpenZappSheet(activity.getSupportFragmentManager(), false, "Room A", picked::add);
        ZmZROpenZappActionSheet sheet = (ZmZROpenZappActionSheet) activity.getSupportFragmentManager().findFragmentByTag("ZmZROpenZappActionSheet");
        RecyclerView rows = sheet.requireView().findViewById(us.zoom.videomeetings.R.id.menuList);
        // Measuring and laying out the list makes RecyclerView create its row views; before
        // layout, getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first of the two rows is expected to be disabled, and an argument that is not an
        // ActionSheetItem is not handled.
        assertFalse(rows.getChildAt(0).isEnabled());
        assertFalse(sheet.onActionClick("not an item"));

        // Clicking the second row reports 1 to the callback and dismisses the sheet, which the
        // null tag lookup below confirms.
        rows.getChildAt(1).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(List.of(1), picked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ZmZROpenZappActionSheet"));

        ZmZROpenZappActionSheet.showOpenZappSheet(activity.getSupportFragmentManager(), true, null, picked::add);
        ZmZROpenZappActionSheet second = (ZmZROpenZappActionSheet) activity.getSupportFragmentManager().findFragmentByTag("ZmZROpenZappActionSheet");
        // Called directly, the room item reports 0, which is appended after the earlier 1.
        second.onActionClick(new ActionSheetItem("room", 123, 0));
        assertEquals(List.of(1, 0), picked);
        // dismissOpenZappSheet returns true while the second sheet is still showing.
        assertTrue(ZmZROpenZappActionSheet.dismissOpenZappSheet(activity.getSupportFragmentManager()));
    }

    @Test
    public void roomModelsCopyDetectionAndJudgeMeetingState() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The response is written field by field with CodedOutputStream, so the parsed message
        // holds just these three values. getName reading Room A and isPZR reading true show where
        // fields 1 and 7 land.
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "Room A");
        out.writeString(6, "");
        out.writeBool(7, true);
        out.flush();
        PairedRoomInfo room = new PairedRoomInfo(PTAppProtos.DetectZoomRoomResponse.parseFrom(bytes.toByteArray()), null, "jid@x");
        assertEquals("Room A", room.getName());
        assertEquals("", room.getOrgSharingKey());
        assertEquals("", room.getResId());
        assertTrue(room.isPZR());
        assertFalse(room.isRoomInMeeting());
        room.mPresence = 2;
        room.mPresenceStatus = 4;
        // Setting the presence fields to 2 and 4 turns isRoomInMeeting true.
        assertTrue(room.isRoomInMeeting());

        // Parsing zero bytes gives a PZRInfo with every field at its default.
        PZRItem item = new PZRItem(PTAppProtos.PZRInfo.parseFrom(new byte[0]));
        room.setPZRItem(item);
        assertFalse(room.isNeedShowInProgressDialog());
        item.inMeeting = true;
        // isNeedShowInProgressDialog follows the attached item's inMeeting flag.
        assertTrue(room.isNeedShowInProgressDialog());
        assertFalse(PZRItem.isInMeeting(2, 3));
    }
}
