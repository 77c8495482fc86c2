/*
 * A clickable stretch of text drawn in the given colour that runs the listener when tapped.
 */
package com.belrozo.videobox.survivability

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(private val listener: () -> Unit, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
