/* Hears what the OnZoom events page does. */
package us.zoom.business.interfaces;

public interface OnZoomListener {
}
