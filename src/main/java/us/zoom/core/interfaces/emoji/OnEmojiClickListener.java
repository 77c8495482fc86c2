/* Receives taps on the emoji panel's emojis and operation entries. */
package us.zoom.core.interfaces.emoji;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.OperateEmoji;

public interface OnEmojiClickListener {
    void onCommonEmojiClicked(CommonEmoji emoji);

    void onOperateEmojiClicked(OperateEmoji emoji);
}
