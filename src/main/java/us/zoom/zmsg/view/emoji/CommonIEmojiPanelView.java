/*
 * The full emoji panel. While disallowControlActivityTouch is set, its touches are kept from the
 * activity's own touch handling.
 */
package us.zoom.zmsg.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CommonIEmojiPanelView extends LinearLayout {
    /**
     * False by default, so until setDisallowControlActivityTouch(true) is called, the parent may
     * intercept this panel's touches as usual.
     */
    private boolean disallowControlActivityTouch;

    public CommonIEmojiPanelView(Context context) {
        super(context);
    }

    public CommonIEmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisallowControlActivityTouch(boolean disallowControlActivityTouch) {
        this.disallowControlActivityTouch = disallowControlActivityTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent is asked again on every event, not only on ACTION_DOWN, because a ViewGroup
        // clears a disallow request when a new gesture starts. With no parent there is nothing to
        // ask. Children still get the event from super either way.
        if (disallowControlActivityTouch && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
