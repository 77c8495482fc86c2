/*
 * Lets callers that work with stickers use custom emojis: an emoji list becomes a sticker list with
 * one sticker per emoji, by file id, in the same order. Custom emoji responses already use the
 * sticker result codes, so convertCode keeps a code as it is.
 */
package us.zoom.zmsg.util.customemoji;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

public final class CustomEmojiConverter {
    private CustomEmojiConverter() {
    }

    /** Null for a null list. */
    public static IMProtos.StickerInfoList toStickerInfoList(ZMsgProtos.ZCustomEmojiInfoList list) {
        if (list == null) {
            return null;
        }
        IMProtos.StickerInfoList.Builder builder = IMProtos.StickerInfoList.newBuilder();
        for (ZMsgProtos.ZCustomEmojiInfo emoji : list.getCustomEmojisList()) {
            builder.addStickers(IMProtos.StickerInfo.newBuilder().setFileId(emoji.getFileId()).build());
        }
        return builder.build();
    }

    public static int convertCode(int code) {
        return code;
    }
}
