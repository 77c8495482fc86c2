/*
 * Collects shortcut view items for the compose box in the order they are added. The list is
 * created on first use by ensureShortcuts, which every add method calls first, so the add methods
 * may be called in any order. Duplicates are not checked.
 */
package us.zoom.zmsg.view.adapter.composeBox.mapper

import us.zoom.zmsg.view.adapter.composeBox.vos.LocalShortcutsOptItems
import us.zoom.zmsg.view.adapter.composeBox.vos.OptItem
import us.zoom.zmsg.view.adapter.composeBox.vos.ShortcutOptClickListener
import us.zoom.zmsg.view.adapter.composeBox.vos.ShortcutViewItem

/**
 * 快捷按钮mapper类
 */
class ShortcutMapper {

    private lateinit var shortcuts: MutableList<ShortcutViewItem>
    
    fun addDefaultShortcuts() {
        ensureShortcuts()
        // Adds one item per constant in declaration order, built from the item alone without a
        // click listener argument.
        for (item in LocalShortcutsOptItems.values()) {
            shortcuts.add(ShortcutViewItem(item.optItem))
        }
    }
    
    private fun ensureShortcuts() {
        if (!::shortcuts.isInitialized) {
            shortcuts = ArrayList()
        }
    }

    fun addShortcutByType(
        optType: Int,
        shortcutOptClickListener: ShortcutOptClickListener,
    ) {
        ensureShortcuts()
        val optItems = LocalShortcutsOptItems.fromType(optType)
        // An unknown type code, or a constant without an OptItem, adds nothing.
        optItems?.let {
            optItems.optItem?.let {
                val viewItem = ShortcutViewItem(
                    optItems.optItem,
                    shortcutOptClickListener
                )
                shortcuts.add(viewItem)
            }
        }
    }

    fun addShortcut(
        shortcut: OptItem,
        shortcutOptClickListener: ShortcutOptClickListener
    ) {
        ensureShortcuts()
        val item = ShortcutViewItem(shortcut, shortcutOptClickListener)
        shortcuts.add(item)
    }
}
