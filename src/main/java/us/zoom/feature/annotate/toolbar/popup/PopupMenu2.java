/* The toolbar's popup menu module, released with the toolbar; dismissing it closes what it shows. */
package us.zoom.feature.annotate.toolbar.popup;

import us.zoom.feature.annotate.toolbar.AnnoModule;

public class PopupMenu2 implements AnnoModule {

    public void dismiss() {
        // No popup is shown through this module in this slice, so there is nothing to close.
    }

    @Override
    public void release() {
        dismiss();
    }
}
