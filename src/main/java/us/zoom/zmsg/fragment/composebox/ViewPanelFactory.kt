/*
 * Builds the compose box's panels and names the action that shows its default panel.
 */
package us.zoom.zmsg.fragment.composebox

interface ViewPanelFactory {
    fun getDefaultAction(): Action
    fun createPanel(viewPanel: ViewPanel): Panel
    fun release()
}
