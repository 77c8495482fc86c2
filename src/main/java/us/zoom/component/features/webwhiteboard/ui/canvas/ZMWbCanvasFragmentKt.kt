/*
 * The whiteboard canvas fragment hosted by the whiteboard scene.
 */
package us.zoom.component.features.webwhiteboard.ui.canvas

import androidx.fragment.app.Fragment

class ZMWbCanvasFragmentKt : Fragment()
