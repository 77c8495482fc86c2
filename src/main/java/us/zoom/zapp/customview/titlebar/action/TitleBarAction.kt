/* An action offered by the app panel's title bar, described by its sheet info. */
package us.zoom.zapp.customview.titlebar.action

import us.zoom.zapp.customview.actionsheet.data.SheetActionInfo

interface TitleBarAction {
    fun getInfo(): SheetActionInfo
}
