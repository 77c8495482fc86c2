/* An action listed in an action sheet: its info and whether it is the selected one. */
package us.zoom.zapp.customview.actionsheet.action

import us.zoom.zapp.customview.actionsheet.data.SheetActionInfo

interface SheetActionEntry {
    fun getInfo(): SheetActionInfo

    fun isSelected(): Boolean
}
