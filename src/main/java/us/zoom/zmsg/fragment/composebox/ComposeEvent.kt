/*
 * An event of the compose box, such as a chosen sticker.
 */
package us.zoom.zmsg.fragment.composebox

interface ComposeEvent
