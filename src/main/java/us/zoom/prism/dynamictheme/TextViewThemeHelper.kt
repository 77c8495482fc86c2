/*
 * Re-resolves a text view's text and hint colors through ThemeColorProvider while a non-default
 * theme is active. applyTextAttributes reads colors from the view's textAppearance style first and
 * then from attributes set on the view itself, so the direct attributes win. setTextAppearance
 * does the same for a style applied later. Under the default theme both methods return at once,
 * leaving the colors the view already has.
 */
package us.zoom.prism.dynamictheme

import android.util.AttributeSet
import android.widget.TextView
import us.zoom.prism.manager.ThemeManagerHolder
import us.zoom.videomeetings.R

internal open class TextViewThemeHelper(
    private val textView: TextView,
) : BaseThemeHelper() {

    open fun applyTextAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (ThemeManagerHolder.getInstance().isDefaultTheme()) {
            return
        }
        
        val context = textView.context

        // Only the textAppearance reference is read here. The style itself is opened below with a
        // different styleable that holds the color attributes.
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismDynamicThemeTextHelper,
            defStyleAttr, 0
        )
        val textAppearanceResId =
            ta.getResourceId(R.styleable.ZMPrismDynamicThemeTextHelper_android_textAppearance, 0)
        ta.recycle()

        // Zero means no color resource was found. A literal color rather than a reference also
        // gives 0 from getResourceId, so it is skipped.
        var textColorId = 0
        var hintColorId = 0

        if (textAppearanceResId != 0) {
            val ta1 = context.obtainStyledAttributes(
                textAppearanceResId,
                R.styleable.ZMPrismDynamicThemeTextAppearance
            )

            if (ta1.hasValue(R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColor)) {
                textColorId = ta1.getResourceId(
                    R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColor,
                    0
                )
            }
            if (ta1.hasValue(R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColorHint)) {
                hintColorId =
                    ta1.getResourceId(
                        R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColorHint,
                        0
                    )
            }
            ta1.recycle()
        }

        // Colors set directly on the view take precedence over the text appearance.
        val ta2 = context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismDynamicThemeTextAppearance, defStyleAttr, 0
        )
        // Example: the appearance gives textColor @color/a and the view sets textColor @color/b,
        // so b overwrites a here. A hint set only in the appearance survives.
        if (ta2.hasValue(R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColor)) {
            textColorId = ta2.getResourceId(
                R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColor,
                0
            )
        }
        if (ta2.hasValue(R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColorHint)) {
            hintColorId =
                ta2.getResourceId(
                    R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColorHint,
                    0
                )
        }
        ta2.recycle()

        if (textColorId != 0) {
            // If resolve returns null, the view keeps the color it already has.
            val textColorStateList = ThemeColorProvider.getInstance().resolve(context, textColorId)

            textColorStateList?.let {
                textView.setTextColor(it)
            }
        }
        if (hintColorId != 0) {
            val hintColorStateList = ThemeColorProvider.getInstance().resolve(context, hintColorId)
            hintColorStateList?.let {
                textView.setHintTextColor(it)
            }
        }
    }

    /**
     * Only the style's colors are read. A color the style defines replaces whatever the view had,
     * including colors set directly in XML.
     */
    fun setTextAppearance(resId: Int) {
        if (ThemeManagerHolder.getInstance().isDefaultTheme()) {
            return
        }

        val context = textView.context

        val ta = context.obtainStyledAttributes(
            resId,
            R.styleable.ZMPrismDynamicThemeTextAppearance
        )

        var textColorId = 0
        var hintColorId = 0

        if (ta.hasValue(R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColor)) {
            textColorId = ta.getResourceId(
                R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColor, 0
            )
        }

        if (ta.hasValue(R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColorHint)) {
            hintColorId = ta.getResourceId(
                R.styleable.ZMPrismDynamicThemeTextAppearance_android_textColorHint, 0
            )
        }

        // Recycled before resolving, since only the captured ids are needed.
        ta.recycle()

        if (textColorId != 0) {
            val textColorStateList = ThemeColorProvider.getInstance().resolve(context, textColorId)

            textColorStateList?.let {
                textView.setTextColor(it)
            }
        }
        if (hintColorId != 0) {
            val hintColorStateList = ThemeColorProvider.getInstance().resolve(context, hintColorId)
            hintColorStateList?.let {
                textView.setHintTextColor(it)
            }
        }
    }

    /**
     * Gives subclasses access to the wrapped view, which is private here.
     */
    protected fun getTextView(): TextView {
        return textView
    }

}
