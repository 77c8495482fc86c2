/* How an action sheet row looks: its label, icon (none by default) and text colour. */
package us.zoom.zapp.customview.actionsheet.style

import android.content.Context
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

interface SheetStyle {
    fun getAction(): TitleBarAction

    fun getLabel(context: Context): String

    fun getIconRes(): Int? = null

    fun getTextColorRes(): Int = R.color.zm_v2_txt_primary
}
