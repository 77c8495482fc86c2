package us.zoom.zmsg.fragment.composebox

/**
 * Data class to store Panel type
 */
public data class ViewPanelRequest(var viewPanel: ViewPanel)
