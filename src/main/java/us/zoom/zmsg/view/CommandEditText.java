/* The message input of the compose box. */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Both constructors pass straight to AppCompatEditText; the two-argument one is the constructor
 * layout inflation calls, so XML can declare this view.
 */
public class CommandEditText extends AppCompatEditText {
    public CommandEditText(Context context) {
        super(context);
    }

    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
