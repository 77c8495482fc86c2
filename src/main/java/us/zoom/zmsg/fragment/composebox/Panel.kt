/*
 * One panel of the compose box, of a ViewPanel type.
 */
package us.zoom.zmsg.fragment.composebox

interface Panel {
    fun getViewPanel(): ViewPanel
    fun shouldShowTextInput(): Boolean
    fun show()
    fun hide()
    fun update()
}
