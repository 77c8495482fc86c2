/* Base of the annotation popups: the content view is inflated from the subclass's layout. */
package us.zoom.feature.annotate.toolbar.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class AnnoPopupBase extends PopupWindow {

    public AnnoPopupBase(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(getLayoutResId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    protected abstract int getLayoutResId();
}
