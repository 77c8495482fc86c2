/* Creates the view for one kind of table list item and shows an item in it. */
package us.zoom.prism.tablelist

import android.content.Context
import android.view.View
import android.view.ViewGroup

internal interface ItemBinder<T : TableListItem> {
    fun createView(context: Context, parent: ViewGroup): View

    fun bind(view: View, item: T)
}
