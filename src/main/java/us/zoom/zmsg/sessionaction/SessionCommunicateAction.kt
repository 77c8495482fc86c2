/*
 * The actions the parts of a chat session screen send each other.
 */
package us.zoom.zmsg.sessionaction

enum class SessionCommunicateAction {
    OPEN_COMMENT,
    SCROLL_BOTTOM
}
