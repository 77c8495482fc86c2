/*
 * The panels the compose box can show below the message input; None is the state before any panel.
 */
package us.zoom.zmsg.fragment.composebox

enum class ViewPanel {
    None,
    TextInput,
    Emoji
}
