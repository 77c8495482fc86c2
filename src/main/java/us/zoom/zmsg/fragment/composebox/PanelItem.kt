/*
 * Part of the compose box that reacts to its actions.
 */
package us.zoom.zmsg.fragment.composebox

interface PanelItem {
    fun onAction(action: Action, data: PanelEvent)
}
