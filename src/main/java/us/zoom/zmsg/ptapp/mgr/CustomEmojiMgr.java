/*
 * Wraps a native custom-emoji object, identified by a handle, behind Java methods that check for a
 * zero handle, forward their arguments to private native methods and turn the results into Java
 * values. Methods that return protobuf messages get serialized bytes from native code and parse
 * them. They return null on a zero handle, on null bytes or on a parse failure. The two download
 * methods also remap the response code through CustomEmojiConverter.convertCode. Upload, fetch,
 * delete and search return the native String result unchanged. UI sink callbacks are added and
 * removed by passing the callback's own native handle.
 */
package us.zoom.zmsg.ptapp.mgr;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack;
import us.zoom.zmsg.util.customemoji.CustomEmojiConverter;

public class CustomEmojiMgr {

    /**
     * Handle of the native object; 0 means none is attached, and every public method checks it
     * before calling native code. It is assigned only in the constructor.
     */
    private long mNativeHandle = 0;

    public CustomEmojiMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native boolean addUISinkCallbackImpl(long nativeHandle, long nativeSinkHandle);

    private native byte[] downloadCustomEmojiByFileIdImpl(long nativeHandle, String fileId, String savePath, boolean autoDecrypt, boolean needThumbnail);

    private native byte[] downloadCustomEmojiForMsgByFileIndexImpl(long nativeHandle, byte[] fileIndex, String savePath, boolean autoDecrypt);

    private native byte[] getCustomEmojiInfoByFileIdImpl(long nativeHandle, String fileId);

    private native byte[] getCustomEmojisImpl(long nativeHandle);

    private native boolean isValidCustomEmojiNameImpl(long nativeHandle, String emojiName);

    private native String uploadCustomEmojiImpl(long nativeHandle, String emojiName, String emojiPath);

    private native String fetchCustomEmojisImpl(long nativeHandle, String lastEmojiName, int pageSize);

    private native boolean removeUISinkCallbackImpl(long nativeHandle, long nativeSinkHandle);

    private native String deleteCustomEmojiByUserImpl(long nativeHandle, String userName);

    private native String searchCustomEmojiFromWebImpl(long nativeHandle, byte[] searchFilterData);

    private native boolean createCustomEmojiFileInfoByFileIDImpl(long nativeHandle, String fileId);

    /**
     * Gets the list through getCustomEmojis and converts it with
     * CustomEmojiConverter.toStickerInfoList. When the handle is 0 or parsing fails, the converter
     * receives null.
     */
    public IMProtos.StickerInfoList getCustomEmojisCompat() {
        ZMsgProtos.ZCustomEmojiInfoList zCustomEmojiInfoList = getCustomEmojis();
        return CustomEmojiConverter.toStickerInfoList(zCustomEmojiInfoList);
    }

    /**
     * Returns false without calling native code when the handle is 0 or the callback is null.
     * Otherwise it returns the native result of registering the callback's native handle.
     */
    public boolean addUISinkCallback(CustomEmojiSinkCallBack customEmojiSinkCallBack) {
        if (mNativeHandle != 0 && customEmojiSinkCallBack != null) {
            return addUISinkCallbackImpl(mNativeHandle,
                    customEmojiSinkCallBack.getNativeHandle());
        }
        return false;
    }

    /**
     * Starts a download by file ID and returns the native response with its code mapped by
     * CustomEmojiConverter.convertCode. All other fields are carried over through newBuilder.
     * needGenPath is passed to the native autoDecrypt parameter and needThumbnail to
     * needThumbnail.
     */
    @Nullable
    public ZMsgProtos.RequestIdResponse downloadCustomEmoji(String fileId, String savePath,
            boolean needGenPath, boolean needThumbnail) {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] dataBytes = downloadCustomEmojiByFileIdImpl(mNativeHandle, fileId, savePath,
                needGenPath, needThumbnail);
        if (dataBytes == null) {
            return null;
        }
        try {
            // Any exception from parsing, such as malformed bytes, is caught below and yields null
            // rather than propagating to the caller.
            ZMsgProtos.RequestIdResponse response = ZMsgProtos.RequestIdResponse.parseFrom(dataBytes);
            return response != null
                    ? ZMsgProtos.RequestIdResponse.newBuilder(response)
                    .setCode(CustomEmojiConverter.convertCode(response.getCode()))
                    .build()
                    : response;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same flow as downloadCustomEmoji, but the emoji is identified by a serialized
     * ClientCustomEmoji. A null fileIndex is sent to native code as null bytes rather than
     * rejected here.
     */
    @Nullable
    public ZMsgProtos.RequestIdResponse downloadCustomEmojiForMsgByFileIndex(ZMsgProtos.ClientCustomEmoji fileIndex, String savePath, boolean needGenPath) {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] dataBytes = downloadCustomEmojiForMsgByFileIndexImpl(mNativeHandle, fileIndex != null ? fileIndex.toByteArray() : null, savePath, needGenPath);
        if (dataBytes == null) {
            return null;
        }
        try {
            ZMsgProtos.RequestIdResponse response = ZMsgProtos.RequestIdResponse.parseFrom(dataBytes);
            return response != null
                    ? ZMsgProtos.RequestIdResponse.newBuilder(response)
                    .setCode(CustomEmojiConverter.convertCode(response.getCode()))
                    .build() : response;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the parsed ZCustomEmojiInfo for one file ID. It returns null on a zero handle, on no
     * native data or on bytes that fail to parse. fileId itself is not checked here.
     */
    @Nullable
    public ZMsgProtos.ZCustomEmojiInfo getCustomEmojiInfoByFileId(String fileId) {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] dataBytes = getCustomEmojiInfoByFileIdImpl(mNativeHandle, fileId);
        if (dataBytes == null) {
            return null;
        }
        try {
            return ZMsgProtos.ZCustomEmojiInfo.parseFrom(dataBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the native emoji list parsed from bytes. The same three cases as
     * getCustomEmojiInfoByFileId yield null.
     */
    @Nullable
    public ZMsgProtos.ZCustomEmojiInfoList getCustomEmojis() {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] dataBytes = getCustomEmojisImpl(mNativeHandle);
        if (dataBytes == null) {
            return null;
        }
        try {
            return ZMsgProtos.ZCustomEmojiInfoList.parseFrom(dataBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mirrors addUISinkCallback: returns false without a native call for a zero handle or a null
     * callback.
     */
    public boolean removeUISink(CustomEmojiSinkCallBack customEmojiSinkCallBack) {
        if (mNativeHandle != 0 && customEmojiSinkCallBack != null) {
            return removeUISinkCallbackImpl(mNativeHandle,
                    customEmojiSinkCallBack.getNativeHandle());
        }
        return false;
    }

    /**
     * Rejects both a zero handle and a null or empty file ID before the native call, returning
     * false in either case.
     */
    public boolean createCustomEmojiFileInfoByFileID(String str) {
        if (mNativeHandle == 0) {
            return false;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return createCustomEmojiFileInfoByFileIDImpl(mNativeHandle, str);
    }

    /**
     * Returns null without a native call for a zero handle or a null or empty user name. Otherwise
     * it returns the native String.
     */
    public String deleteCustomEmojiByUser(String userName) {
        if (mNativeHandle == 0) {
            return null;
        }
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        return deleteCustomEmojiByUserImpl(mNativeHandle, userName);
    }

    /**
     * Requests a page of emojis with a fixed page size of 200, passing lastEmojiName along. A null
     * lastEmojiName is replaced with an empty string, so native code never receives null. Returns
     * null when the handle is 0.
     */
    public String fetchCustomEmojis(String lastEmojiName) {
        return mNativeHandle != 0 ? fetchCustomEmojisImpl(mNativeHandle, ZmStringUtils.nullToEmpty(lastEmojiName), 200) : null;
    }

    public boolean isValidCustomEmojiName(String emojiName) {
        if (mNativeHandle == 0) {
            return false;
        }
        if (TextUtils.isEmpty(emojiName)) {
            return false;
        }
        return isValidCustomEmojiNameImpl(mNativeHandle, emojiName);
    }

    /**
     * Serializes the filter to bytes for the native search. The returned String comes straight
     * from native code.
     */
    public String searchCustomEmojiFromWeb(ZMsgProtos.CustomEmojiSearchFilter filter) {
        return mNativeHandle != 0 ? searchCustomEmojiFromWebImpl(mNativeHandle, filter.toByteArray()) : null;
    }

    /**
     * Neither argument is checked here; both go to native code unchanged when the handle is
     * non-zero.
     */
    public String uploadCustomEmoji(String emojiName, String emojiPath) {
        return mNativeHandle != 0 ? uploadCustomEmojiImpl(mNativeHandle, emojiName,
                emojiPath) : null;
    }
}
