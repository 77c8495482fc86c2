/* Icon of an annotation popup cell: a colour ring or a drawable. */
package us.zoom.feature.annotate.toolbar.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeIconView extends AppCompatImageView {

    public ShapeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowColor(int color) {
        setImageDrawable(ToolbarIconFactory.createColorIcon(getContext(), color));
    }

    public void setBaseDrawableResId(int resId) {
        setImageResource(resId);
    }
}
