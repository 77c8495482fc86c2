/* The design system's vertical list layout; it adds its divider decoration to the list it lays out. */
package us.zoom.prism.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZMPrismLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * The decoration this manager puts on its list. It is kept across detach and attach, so the
     * next attach can add it again.
     */
    private var decoration: RecyclerView.ItemDecoration? = null
    /**
     * Set only while the manager is attached to a list in a window. It is cleared on detach, so
     * setDividerItemDecoration then only stores the decoration.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * The previous decoration is removed before the new one is added, so this manager keeps at
     * most one decoration on the list. Passing null just removes the current one.
     */
    fun setDividerItemDecoration(decoration: RecyclerView.ItemDecoration?) {
        this.decoration?.let { recyclerView?.removeItemDecoration(it) }
        this.decoration = decoration
        decoration?.let { recyclerView?.addItemDecoration(it) }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // The decoration is added only when the list does not hold this same instance yet
        // (compared by identity), so attaching again never stacks it twice.
        decoration?.let { d -> if ((0 until view.itemDecorationCount).none { view.getItemDecorationAt(it) === d }) view.addItemDecoration(d) }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // It is removed on detach, but the field keeps it for the next attach.
        decoration?.let { view.removeItemDecoration(it) }
        recyclerView = null
    }

    /** A one-pixel line below every item but the last. */
    class ZMPrismDividerItemDecoration(
        private val layoutManager: LinearLayoutManager,
        private val adapter: RecyclerView.Adapter<*>,
    ) : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply { color = 0x1F000000 }

        /**
         * This compares the adapter position with the last index. With 5 items, position 4 counts
         * as last and gets no divider.
         */
        private fun isLast(view: View, parent: RecyclerView): Boolean =
            parent.getChildAdapterPosition(view) >= adapter.itemCount - 1

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // One pixel below each item except the last; onDraw fills this gap.
            outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else 1)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // It loops over the children the layout manager currently holds. Each divider spans
            // the child's width, from its bottom edge to one pixel below it.
            for (i in 0 until layoutManager.childCount) {
                val child = layoutManager.getChildAt(i) ?: continue
                if (!isLast(child, parent)) {
                    c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
                }
            }
        }
    }
}
