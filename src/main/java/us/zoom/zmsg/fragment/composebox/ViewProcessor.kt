/*
 * Takes part in switching compose-box panels: it may change a request before the panel is built,
 * hears which panel was shown, and is told when the compose box goes away.
 */
package us.zoom.zmsg.fragment.composebox

interface ViewProcessor {
    fun onPanelRequest(request: ViewPanelRequest)
    fun onPanelShown(viewPanel: ViewPanel)
    fun onDestroy()
}
