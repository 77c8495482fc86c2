/* State of a web whiteboard session: its status, the whiteboard file and the user. */
package us.zoom.component.features.webwhiteboard.data

data class WebWbSessionInfo(val status: Int, val fileId: String, val userId: Long)
