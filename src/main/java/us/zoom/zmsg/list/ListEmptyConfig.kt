/*
 * What an empty list shows: an image, a tip, an optional second tip and an optional action button
 * with its label (0 for none).
 */
package us.zoom.zmsg.list

data class ListEmptyConfig(
    val imageRes: Int,
    val tipRes: Int,
    val subTipRes: Int = 0,
    val actionTextRes: Int = 0,
    val action: (() -> Unit)? = null
)
