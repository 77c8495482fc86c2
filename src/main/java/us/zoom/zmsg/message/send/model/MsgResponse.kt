/*
 * Holds the result of one send: session, message id, state and thread, plus mutable retry, pending
 * and timing fields.
 */
package us.zoom.zmsg.message.send.model

data class MsgResponse(
    val sessionId: String,
    val msgId: String? = null,
    val state: Int,
    val threadId: String? = null,
    val xmppStateCode: Int = 0
) {

    companion object {
        @JvmOverloads
        fun create(sessionId: String = ""): MsgResponse {
            // Fills in only sessionId and state 8, leaving msgId and threadId null and
            // xmppStateCode 0.
            return MsgResponse(sessionId, state = 8)
        }
    }

    /**
     * These are declared outside the constructor, so the data class's equals, hashCode and copy
     * ignore them.
     */
    var pendingFlag: Boolean = false

    var retryCount: Int = 0

    var threadInfo: SendMessageSource? = null

    var timestamp: Long = 0
}
