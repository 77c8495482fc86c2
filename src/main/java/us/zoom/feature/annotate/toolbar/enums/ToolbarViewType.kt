/* Kinds of toolbar item; the ordinal is the item type of the toolbar list. */
package us.zoom.feature.annotate.toolbar.enums

internal enum class ToolbarViewType {
    ICON, COLOR
}
