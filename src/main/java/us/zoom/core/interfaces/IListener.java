/* Marker for the listeners kept in a ListenerList. */
package us.zoom.core.interfaces;

public interface IListener {
}
