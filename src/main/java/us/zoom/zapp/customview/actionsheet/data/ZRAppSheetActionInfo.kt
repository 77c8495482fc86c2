/* Sheet info of an action that opens an app on a Zoom Room, with the app's name when known. */
package us.zoom.zapp.customview.actionsheet.data

class ZRAppSheetActionInfo @JvmOverloads constructor(
    title: String,
    private val appName: String?,
    subtitle: String? = null,
) : SheetActionInfo(title, subtitle) {

    fun getAppName(): String? = appName
}
