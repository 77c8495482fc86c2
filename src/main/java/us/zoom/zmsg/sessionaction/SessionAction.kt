/*
 * One action passed between the parts of a chat session screen, with its payload.
 */
package us.zoom.zmsg.sessionaction

data class SessionAction<T>(val data: T)
