/*
 * One option of the compose box's shortcut bar: its type code, label and icon.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

data class OptItem(val type: Int, val stringRes: Int, val drawableRes: Int)
