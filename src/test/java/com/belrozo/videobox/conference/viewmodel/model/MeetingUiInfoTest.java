/*
 * Robolectric tests for meeting UI model classes: caption info built from encoded protobuf bytes
 * or from text, the recording and UI status holders, the video UI proxy and the weak target
 * holder. ccMessage encodes a CCMessage field by field without its builder. Each test builds fresh
 * objects and checks them through getters. The nested Holder subclass lets the test call
 * WeakTargetHolder's getTarget and getValueTarget.
 */
package com.belrozo.videobox.conference.viewmodel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.model.data.ActiveVideoData;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.UserActiveVideoUI;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.UserThumbnailUI;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.UserVideoUIProxy;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.WeakTargetHolder;
import com.belrozo.videobox.conference.viewmodel.model.ui.CcMessageUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.RecordStatusInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.UIStatusInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.ZappEntranceInfo;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MeetingUiInfoTest {

    /**
     * Writes field 1 as the content string, field 2 as the int64 42 and field 5 as errCode. The
     * test reads 42 back through getSpeakerId, so field 2 supplies the speaker id.
     */
    private static byte[] ccMessage(String content, int errCode) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, content);
        out.writeInt64(2, 42L);
        out.writeInt32(5, errCode);
        // CodedOutputStream buffers its writes, so without flush the returned array could be empty
        // or short.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void captionInfoReportsDisplayableContentFromTextOrEngineMessage() throws Exception {
        CcMessageUIInfo fromEngine = new CcMessageUIInfo(ConfAppProtos.CCMessage.parseFrom(ccMessage("hello", 0)), false, null, true);
        assertTrue(fromEngine.hasDisplayableContent());
        assertEquals(42L, fromEngine.getSpeakerId());
        // Empty content with errCode 1 is expected to be displayable, while empty content with
        // errCode 0 is not, so a non-zero error code alone makes the caption displayable.
        assertTrue(new CcMessageUIInfo(ConfAppProtos.CCMessage.parseFrom(ccMessage("", 1)), false, null, true).hasDisplayableContent());
        assertFalse(new CcMessageUIInfo(ConfAppProtos.CCMessage.parseFrom(ccMessage("", 0)), false, null, true).hasDisplayableContent());
        // The cast picks the constructor that takes a CCMessage over the one that takes a String.
        assertFalse(new CcMessageUIInfo((ConfAppProtos.CCMessage) null, true, null, true).hasDisplayableContent());
        CcMessageUIInfo text = new CcMessageUIInfo("", true, null, false);
        assertFalse(text.hasDisplayableContent());
        assertEquals(-1L, text.getAudioLanguage());
    }

    @Test
    public void statusHoldersReportDerivedState() {
        // With the flags as given, recording is expected to be active when the first flag is set,
        // or when the second flag is set and the fifth is false.
        assertTrue(new RecordStatusInfo(true, false, false, false, true).isRecordingActive());
        assertTrue(new RecordStatusInfo(false, true, false, false, false).isRecordingActive());
        assertFalse(new RecordStatusInfo(false, true, false, false, true).isRecordingActive());
        // An unset view mode is expected to print as empty in toString, followed directly by a
        // comma.
        assertTrue(new UIStatusInfo().toString().contains("mViewMode=,"));
        assertTrue(new ZappEntranceInfo(true, "icon", "text").isShowEntrance());
    }

    @Test
    public void videoProxyDelegatesAndClears() {
        ActiveVideoData data = new ActiveVideoData();
        UserThumbnailUI provided = new UserThumbnailUI();
        UserVideoUIProxy proxy = new UserVideoUIProxy();
        assertNull(proxy.getActiveVideoData());
        proxy.setUserActiveVideoUI(new UserActiveVideoUI(data));
        proxy.setThumbnailProvider(() -> provided);
        proxy.setUserThumbnailUI(new UserThumbnailUI());
        // getThumbnailUIFromProvider must return the provider's object, not the UserThumbnailUI
        // passed to setUserThumbnailUI.
        assertSame(data, proxy.getActiveVideoData());
        assertSame(provided, proxy.getThumbnailUIFromProvider());
        proxy.clearAll();
        assertNull(proxy.getActiveVideoData());
        assertNull(proxy.getThumbnailUIFromProvider());
        assertNull(proxy.getUserThumbnailUI());
    }

    /**
     * A subclass that exposes getTarget and getValueTarget to the test.
     */
    private static class Holder extends WeakTargetHolder<Object, String> {
        Object target() {
            return getTarget();
        }

        String value() {
            return getValueTarget();
        }
    }

    @Test
    public void weakHolderIgnoresNullAndClears() {
        Holder holder = new Holder();
        assertNull(holder.target());
        Object target = new Object();
        String value = "value";
        holder.setTarget(target);
        holder.setValueTarget(value);
        // Null arguments are expected to be ignored, so the earlier target and value survive until
        // clear.
        holder.setTarget(null);
        holder.setValueTarget(null);
        assertSame(target, holder.target());
        assertSame(value, holder.value());
        holder.clear();
        assertNull(holder.target());
        assertNull(holder.value());
    }
}
