/*
 * Wraps a native object that tracks new-message badges on channels and shared spaces. Queries
 * return false or null without calling native code when the handle is 0 or the ID is empty.
 * Updates are packed into a serialized RemoveStatusPara before they cross to native code. A UI
 * callback is registered by passing its native handle.
 */
package us.zoom.zmsg.ptapp.mgr;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.List;

import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.zmsg.ptapp.callback.IndividualChannelStatusUICallback;

/**
 * 提供频道新气泡Badge
 */
public class IndividualChannelStatusMgr {

    /**
     * Native object handle; 0 means none is attached, and every method checks it first.
     */
    private long mNativeHandle = 0;

    public IndividualChannelStatusMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native boolean isChannelWithNewBadgeImpl(long nativeHandle, String channelId);

    private native boolean isSharedSpaceWithNewBadgeImpl(long nativeHandle, String sharedSpaceId);

    /**
     * @param removeStatusPara serialization of ZMsgProtos.RemoveStatusPara
     */
    private native String updateNewBadgeStatusImpl(long nativeHandle, byte[] removeStatusPara);

    private native List<String> getAllChannelsWithNewBadgeImpl(long nativeHandle);

    private native List<String> getAllSharedSpacesWithNewBadgeImpl(long nativeHandle);

    private native void registerUICallBackImpl(long nativeHandle, long nativeUICallBackHandle);

    /**
     * 查询频道中是否有新消息的气泡
     */
    public boolean isChannelWithNewBadge(String channelID) {
        // ZmStringUtils.isEmpty covers both null and empty IDs, so neither reaches native code.
        if (mNativeHandle != 0 && !ZmStringUtils.isEmpty(channelID)) {
            return isChannelWithNewBadgeImpl(mNativeHandle, channelID);
        }
        return false;
    }

    /**
     * 查询共享空间中是否有新消息的气泡
     */
    public boolean isSharedSpaceWithNewBadge(String sharedSpaceId) {
        if (mNativeHandle != 0 && !ZmStringUtils.isEmpty(sharedSpaceId)) {
            return isSharedSpaceWithNewBadgeImpl(mNativeHandle, sharedSpaceId);
        }
        return false;
    }

    /**
     * Builds one RemoveStatusPara from every item, the feature type and the remove-all flag, then
     * passes its bytes to native code. A null or empty list returns null without any native call,
     * even when isRemoveAllFlag is true.
     */
    public String updateNewBadgeStatus(List<ZMsgProtos.NewBadgeItemInfo> list, int internalFeatureType, boolean isRemoveAllFlag) {
        if (mNativeHandle != 0 && !CollectionUtils.isEmpty(list)) {
            // 构建 RemoveStatusPara Bld
            ZMsgProtos.RemoveStatusPara.Builder bld = ZMsgProtos.RemoveStatusPara.newBuilder();
            // 添加 NewBadgeItemInfo 列表
            bld.addAllNewBadgeItemInfos(list);
            // 设置功能Id
            bld.setFeatureType(internalFeatureType);
            // 是否删除所有空间和频道的新气泡
            bld.setRemoveAllSpaceChannelNewBadge(isRemoveAllFlag);
            return updateNewBadgeStatusImpl(mNativeHandle, bld.build().toByteArray());
        }
        return null;
    }

    /**
     * Returns the native list of channel IDs, or null when the handle is 0. Callers must handle
     * null separately from an empty list.
     */
    public List<String> getAllChannelsWithNewBadge() {
        if (mNativeHandle != 0) {
            return getAllChannelsWithNewBadgeImpl(mNativeHandle);
        }
        return null;
    }

    /**
     * Same contract as getAllChannelsWithNewBadge, but for shared-space IDs.
     */
    public List<String> getAllSharedSpacesWithNewBadge() {
        if (mNativeHandle != 0) {
            return getAllSharedSpacesWithNewBadgeImpl(mNativeHandle);
        }
        return null;
    }

    /**
     * Does nothing for a zero handle or a null callback, and gives no result either way.
     */
    public void registerUICallBack(IndividualChannelStatusUICallback individualChannelStatusUICallback) {
        if (mNativeHandle != 0 && individualChannelStatusUICallback != null) {
            registerUICallBackImpl(mNativeHandle,individualChannelStatusUICallback.getNativeHandle());
        }
    }
}
