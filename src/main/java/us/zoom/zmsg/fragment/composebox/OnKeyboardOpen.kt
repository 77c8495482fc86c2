package us.zoom.zmsg.fragment.composebox

/**
 * Data class to track whether the keyboard was opened for the message edit text
 */
public data class OnKeyboardOpen(val isMessageEditText: Boolean) : PanelEvent
