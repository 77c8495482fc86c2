/*
 * Wraps a native message object for three jobs: adding and removing UI sinks, requesting the
 * original message behind a note message, and reporting which messages are visible. Arguments are
 * checked on the Java side, packed into protobuf messages and passed to native code as serialized
 * bytes. A zero handle makes every method return false or do nothing.
 */
package us.zoom.zmsg.ptapp.mgr;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.Collections;
import java.util.List;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI;

public class ZoomNormalMessageMgr {

    /**
     * Native object handle; 0 means none is attached, and it is assigned only in the constructor.
     */
    private long mNativeHandle = 0;

    public ZoomNormalMessageMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native void AddUISinkImpl(long nativeHandle, long nativeUISinkHandle);

    private native void RemoveUISinkImpl(long nativeHandle, long nativeUISinkHandle);

    private native boolean fetchOriginalMessageImpl(long nativeHandle, byte[] originMessageParams);

    private native boolean handleVisibleMessagesImpl(long nativeHandle, byte[] bytes);

    /**
     * Registers the sink's native handle. A zero handle or a null sink is silently ignored.
     */
    public void addUISink(ZoomNormalMessageSinkUI zoomNormalMessageSinkUI) {
        if (mNativeHandle != 0 && zoomNormalMessageSinkUI != null) {
            AddUISinkImpl(mNativeHandle, zoomNormalMessageSinkUI.getNativeHandle());
        }
    }

    /**
     * Returns false without a native call when the handle is 0 or any of the four ID strings is
     * null or empty. The two timestamps are not checked, so a value of 0 is forwarded as is.
     */
    public boolean fetchOriginalMessage(String noteMessageId, String noteMessageSession,
            long noteMessageTime, String originMessageId, String originMessageSession,
            long originMessageTime) {
        if (mNativeHandle == 0) {
            return false;
        }
        if (ZmStringUtils.isEmpty(noteMessageId) || ZmStringUtils.isEmpty(noteMessageSession) || ZmStringUtils.isEmpty(originMessageId) || ZmStringUtils.isEmpty(originMessageSession)) {
            return false;
        }
        ZMsgProtos.MessageBriefInfo noteMessageBriefInfo = ZMsgProtos.MessageBriefInfo.newBuilder().setMsgId(noteMessageId).setSessionId(noteMessageSession).setTimestamp(noteMessageTime).build();
        ZMsgProtos.MessageBriefInfo originMessageBriefInfo = ZMsgProtos.MessageBriefInfo.newBuilder().setMsgId(originMessageId).setSessionId(originMessageSession).setTimestamp(originMessageTime).build();
        // Pairs the note message with its origin message in one FetchOriginalMsgParam, so native
        // code receives both in a single byte array.
        ZMsgProtos.FetchOriginalMsgParam originMessageParams = ZMsgProtos.FetchOriginalMsgParam.newBuilder().setNoteMsgInfo(noteMessageBriefInfo).setOrgMsgInfo(originMessageBriefInfo).build();

        return fetchOriginalMessageImpl(mNativeHandle, originMessageParams.toByteArray());
    }

    /**
     * Mirrors addUISink and passes the same kind of native handle for removal.
     */
    public void removeUISink(ZoomNormalMessageSinkUI zoomNormalMessageSinkUI) {
        if (mNativeHandle != 0 && zoomNormalMessageSinkUI != null) {
            RemoveUISinkImpl(mNativeHandle, zoomNormalMessageSinkUI.getNativeHandle());
        }
    }

    public boolean handleVisibleMessages(List<ZMsgProtos.ZVisibleMsgItem> zVisibleMsgItemList) {
        if (mNativeHandle == 0) {
            return false;
        }

        // A null list is treated as empty, so native code is still called with a parameter that
        // holds no items. Only a zero handle skips the call.
        if (zVisibleMsgItemList == null) {
            zVisibleMsgItemList = Collections.emptyList();
        }
        ZMsgProtos.ZVisibleMsgInfoItemParam.Builder itemMessageInfoParamBuilder = ZMsgProtos.ZVisibleMsgInfoItemParam.newBuilder();
        // Items are added one by one in list order, so the serialized parameter keeps the caller's
        // ordering.
        for (ZMsgProtos.ZVisibleMsgItem item : zVisibleMsgItemList) {
            itemMessageInfoParamBuilder.addItems(item);
        }
        return handleVisibleMessagesImpl(mNativeHandle, itemMessageInfoParamBuilder.build().toByteArray());
    }
}
