/* Accessibility settings that the design-system views read from their attributes. */
package us.zoom.prism.accessibility

import android.content.Context
import android.util.AttributeSet
import us.zoom.videomeetings.R

object AccessibilityHelper {

    /** The role a screen reader announces for a clickable view, from its prismClickRole attribute. */
    @JvmStatic
    fun resolveClickRole(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): String? {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismAccessibility, defStyleAttr, defStyleRes)
        val role = a.getString(R.styleable.ZMPrismAccessibility_prismClickRole)
        a.recycle()
        return role
    }
}
