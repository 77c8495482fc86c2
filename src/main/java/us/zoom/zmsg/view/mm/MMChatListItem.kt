/*
 * One row of the chat list: the session, its title, what kind of chat it is, the time of its last
 * message and its unread count.
 */
package us.zoom.zmsg.view.mm

data class MMChatListItem(
    val sessionId: String,
    val title: String,
    val isGroup: Boolean = false,
    val isMeetingChat: Boolean = false,
    val lastMessageTime: Long = 0,
    val unreadCount: Int = 0
)
