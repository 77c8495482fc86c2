/*
 * Hears a tap on a shortcut of the compose box.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

interface ShortcutOptClickListener {
    fun onShortcutClick(optItem: OptItem)
}
