/*
 * Adapts a SheetActionEntry to SheetItem by reading the label and subtitle from the entry's info.
 * Selection is asked of the entry on every call, so nothing is cached here.
 */
package us.zoom.zapp.customview.actionsheet.style

import android.content.Context
import us.zoom.zapp.customview.actionsheet.action.SheetActionEntry

class SheetActionItem(private val action: SheetActionEntry) : SheetItem {

    override fun getLabel(context: Context): String {
        return action.getInfo().title
    }

    override fun isSelected(): Boolean {
        return action.isSelected()
    }

    override fun getSubtitle(): String? {
        return action.getInfo().subtitle
    }

    override fun getAction(): SheetActionEntry {
        return action
    }
}
