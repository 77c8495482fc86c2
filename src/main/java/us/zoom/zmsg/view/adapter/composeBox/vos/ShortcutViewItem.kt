/*
 * One shortcut shown in the compose box: its option and who hears a tap on it. click does nothing
 * without an option or a listener.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

class ShortcutViewItem @JvmOverloads constructor(
    val optItem: OptItem?,
    private val clickListener: ShortcutOptClickListener? = null
) {
    fun click() {
        val item = optItem ?: return
        clickListener?.onShortcutClick(item)
    }
}
