/*
 * The panel before any real one is shown: it has no view, so showing, hiding and updating do nothing.
 */
package us.zoom.zmsg.fragment.composebox

class EmptyPanel : Panel {
    override fun getViewPanel(): ViewPanel = ViewPanel.None
    override fun shouldShowTextInput(): Boolean = false
    override fun show() {}
    override fun hide() {}
    override fun update() {}
}
