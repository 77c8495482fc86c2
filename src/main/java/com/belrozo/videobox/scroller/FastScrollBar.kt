/*
 * A scroll bar drawn beside a RecyclerView: the thumb's height and position follow the list's
 * visible part and scroll offset, redrawn on every scroll of the attached list.
 */
package com.belrozo.videobox.scroller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FastScrollBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The list whose scroll state the thumb mirrors. It stays null until attachRecyclerView runs,
     * and onDraw draws nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null
    private val thumbPaint = Paint().apply { color = Color.GRAY }
    /**
     * The listener only invalidates; the thumb itself is recomputed in onDraw from the list's
     * current scroll values.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            invalidate()
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Unhooks the listener from any earlier list so only the newest list triggers redraws.
        // Attaching the same list twice removes the listener and then adds it back, leaving one
        // registration.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        // Redraws at once so the thumb matches the new list before its first scroll.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val list = recyclerView ?: return
        val range = list.computeVerticalScrollRange()
        val extent = list.computeVerticalScrollExtent()
        if (range <= extent || range <= 0) {
            return
        }
        // The thumb's share of the view height equals the visible share of the content. For
        // example, height 1000, extent 500 and range 2000 give a thumb of 250.
        val thumbHeight = height.toFloat() * extent / range
        // Maps the offset range 0..(range - extent) onto 0..(height - thumbHeight). With the
        // numbers above and an offset of 750, top = 750 * 750 / 1500 = 375.
        val top = (height - thumbHeight) * list.computeVerticalScrollOffset() / (range - extent)
        canvas.drawRect(0f, top, width.toFloat(), top + thumbHeight, thumbPaint)
    }
}
