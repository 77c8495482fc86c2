/*
 * One file attached to a message: its path, mime type code, id once uploaded, and upload state.
 */
package us.zoom.zmsg.message.send.model

data class MessageFile(
    val path: String,
    val mimeType: Int,
    val id: String?,
    val state: Int
) {
    fun deepCopy(): MessageFile = copy()
}
