/*
 * Hears that the chat input switched to another panel.
 */
package us.zoom.zmsg.fragment

interface ChatInputListener {
    fun onViewPanelChanged()
}
