/*
 * Data that comes with a compose-box action to the panel items.
 */
package us.zoom.zmsg.fragment.composebox

interface PanelEvent
