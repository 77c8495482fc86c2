/*
 * Hears the swipe gestures on a list's items, and the moves while swiping is on.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

import androidx.recyclerview.widget.RecyclerView

interface OnItemSwipeListener {
    fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int)
    fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
}
