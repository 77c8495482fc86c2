/* A solid background with rounded corners, as the design-system containers draw it. */
package us.zoom.prism.drawable

import android.graphics.drawable.GradientDrawable

class ZMPrismRoundedDrawable : GradientDrawable() {
    init {
        shape = RECTANGLE
    }
}
