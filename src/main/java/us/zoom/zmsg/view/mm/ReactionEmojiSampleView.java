/*
 * A row of sample reaction emojis with optional delete and more-actions entries; taps go to the
 * OnReactionEmojiSampleListener.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ReactionEmojiSampleView extends LinearLayout {
    private boolean deleteEnable;
    private boolean moreActionEnable;
    /**
     * Holds the last listener passed in; it is null until one is set, and passing null clears it.
     */
    private OnReactionEmojiSampleListener listener;

    public ReactionEmojiSampleView(Context context) {
        super(context);
    }

    public ReactionEmojiSampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeleteEnable(boolean deleteEnable) {
        this.deleteEnable = deleteEnable;
    }

    public void setMoreActionEnable(boolean moreActionEnable) {
        this.moreActionEnable = moreActionEnable;
    }

    public void setOnReactionEmojiSampleListener(OnReactionEmojiSampleListener listener) {
        this.listener = listener;
    }

    /**
     * onEmojiClick gets the tapped view, a window offset, the emoji text, its fileId and an
     * untyped extra value. onOperateEmojiClick takes no arguments. onMessageItemClick passes a
     * MessageItem, which carries a session id and a message id.
     */
    public interface OnReactionEmojiSampleListener {
        void onEmojiClick(View view, int windowOffset, CharSequence emoji, String fileId, Object any);

        void onOperateEmojiClick();

        void onMessageItemClick(View view, MessageItem messageItem);
    }
}
