/*
 * Gives the state description a screen reader announces for a checkable view: its own
 * prismCheckedStateDescription / prismUncheckedStateDescription attributes, or the standard
 * "checked" / "not checked" words. The strategy names the colour scheme the view is drawn in.
 */
package us.zoom.prism.common

import android.util.AttributeSet
import android.view.View
import us.zoom.videomeetings.R

class StateDescriptionHelper(
    private val view: View,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) {
    private var strategy: ColorScheme = CommonDefaults.defaultColorScheme
    private val checkedDescription: CharSequence?
    private val uncheckedDescription: CharSequence?

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ZMPrismStateDescription, defStyleAttr, defStyleRes)
        checkedDescription = a.getText(R.styleable.ZMPrismStateDescription_prismCheckedStateDescription)
        uncheckedDescription = a.getText(R.styleable.ZMPrismStateDescription_prismUncheckedStateDescription)
        a.recycle()
    }

    fun setStrategy(strategy: ColorScheme) {
        this.strategy = strategy
    }

    fun getStateDescription(checked: Boolean): CharSequence? = if (checked) {
        checkedDescription ?: view.context.getString(R.string.zm_prism_state_checked)
    } else {
        uncheckedDescription ?: view.context.getString(R.string.zm_prism_state_unchecked)
    }
}
