/*
 * Links a FastScrollBar to a RecyclerView only when both are present and share the same parent
 * view; otherwise it returns without attaching, and logs a warning for a parent mismatch.
 */
package com.belrozo.videobox.scroller

import androidx.recyclerview.widget.RecyclerView
import us.zoom.core.helper.Logger

private val TAG = "SmartScrollBarCompat"

fun attachToRecyclerView(recyclerView : RecyclerView?, smartScrollBar: FastScrollBar?) {
    if (smartScrollBar == null || recyclerView == null)
        return

    if (recyclerView.parent != smartScrollBar.parent) {
        Logger.warn(
            TAG,
            "recyclerView${recyclerView}'s parent is not equal to the smartScrollBar${smartScrollBar}'s"
        )
        return
    }

    smartScrollBar.attachRecyclerView(recyclerView)
}

fun getTag(): String = TAG
