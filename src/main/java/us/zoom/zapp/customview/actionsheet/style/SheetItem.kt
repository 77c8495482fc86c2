/* A row of an action sheet: its label, subtitle, selection and the action it stands for. */
package us.zoom.zapp.customview.actionsheet.style

import android.content.Context
import us.zoom.zapp.customview.actionsheet.action.SheetActionEntry

interface SheetItem {
    fun getLabel(context: Context): String

    fun isSelected(): Boolean

    fun getSubtitle(): String?

    fun getAction(): SheetActionEntry
}
