package us.zoom.zmsg.fragment.composebox

/**
 * Data class to store whether control activity touch is disallowed
 */
public data class UpdatePanel(val disallowControlActivityTouch: Boolean) : PanelEvent
