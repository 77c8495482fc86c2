/*
 * Adapts ItemTouchHelper gestures to optional drag and swipe listeners, with both drag and swipe
 * limited to up and down. The two flags decide which gestures ItemTouchHelper starts: long-press
 * drag and item swipe. When swipe is enabled, the swipe listener receives every callback,
 * including moves, and the drag listener is never called. The drag listener only gets events when
 * swipe is off and drag is on. Listeners can be swapped at any time through the setters.
 */
package us.zoom.zmsg.view.adapter.composeBox.viewHelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import us.zoom.zmsg.view.adapter.composeBox.vos.OnItemDragListener
import us.zoom.zmsg.view.adapter.composeBox.vos.OnItemSwipeListener

class DragSwipeCallback(
    private val isSwipeEnabled: Boolean,
    private val isDraggedEnabled: Boolean,
    private var onItemDragListener: OnItemDragListener? = null,
    private var onItemSwipeListener: OnItemSwipeListener? = null
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.UP or ItemTouchHelper.DOWN
) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (isSwipeEnabled) {
            onItemSwipeListener?.onMove(recyclerView, viewHolder, target)
        } else if (isDraggedEnabled) {
            onItemDragListener?.onMove(recyclerView, viewHolder, target)
        }
        // Returns true whenever either gesture is enabled, even if no listener is set, so
        // ItemTouchHelper treats the move as done.
        return isDraggedEnabled || isSwipeEnabled
    }

    /**
     * When an item is dismissed by swiping, this method is called.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (isSwipeEnabled) {
            onItemSwipeListener?.onSwiped(viewHolder, direction)
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return isDraggedEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return isSwipeEnabled
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // ItemTouchHelper passes a null holder when a gesture ends, so the idle state is never
        // forwarded; listeners see the end through clearView.
        if (viewHolder == null) {
            return
        }
        if (isSwipeEnabled) {
            onItemSwipeListener?.onSelectedChanged(viewHolder, actionState)
        } else if (isDraggedEnabled) {
            onItemDragListener?.onSelectedChanged(viewHolder, actionState)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (isSwipeEnabled) {
            onItemSwipeListener?.clearView(recyclerView, viewHolder)
        } else if (isDraggedEnabled) {
            onItemDragListener?.clearView(recyclerView, viewHolder)
        }
    }

    fun setOnItemSwipeListener(listener: OnItemSwipeListener?) {
        onItemSwipeListener = listener
    }

    fun getOnItemSwipeListener(): OnItemSwipeListener? {
        return onItemSwipeListener
    }

    fun setOnItemDragListener(listener: OnItemDragListener?) {
        onItemDragListener = listener
    }

    fun getOnItemDragListener(): OnItemDragListener? {
        return onItemDragListener
    }
}
