/* The design system's bottom sheet dialog; the sheet takes the background colour set on it. */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ZMPrismBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    private var backgroundColor: Int? = null

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        applyBackground()
    }

    override fun onStart() {
        super.onStart()
        applyBackground()
    }

    private fun applyBackground() {
        val color = backgroundColor ?: return
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(color)
    }
}
