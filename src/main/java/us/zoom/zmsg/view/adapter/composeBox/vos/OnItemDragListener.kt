/*
 * Hears the drag gestures on a list's items.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

import androidx.recyclerview.widget.RecyclerView

/**
 * Each of the three callbacks returns Unit, so a listener only observes a drag and cannot refuse a
 * move or change the gesture's state.
 */
interface OnItemDragListener {
    fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int)
    fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
}
