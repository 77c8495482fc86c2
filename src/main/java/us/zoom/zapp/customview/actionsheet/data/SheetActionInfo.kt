/* What an action sheet row says: its title and an optional subtitle. */
package us.zoom.zapp.customview.actionsheet.data

open class SheetActionInfo @JvmOverloads constructor(
    val title: String,
    val subtitle: String? = null,
)
