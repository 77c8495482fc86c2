/*
 * The data of an action that carries none.
 */
package us.zoom.zmsg.fragment.composebox

class EmptyActionData : PanelEvent
