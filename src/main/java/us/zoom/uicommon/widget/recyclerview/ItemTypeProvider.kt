/* An item of a list with several view types. */
package us.zoom.uicommon.widget.recyclerview

interface ItemTypeProvider {
    fun getItemType(): Int
}
