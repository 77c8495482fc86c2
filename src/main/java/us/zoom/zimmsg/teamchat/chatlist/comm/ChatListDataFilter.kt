/*
 * Decides which chats a chat list's data source keeps.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm

import us.zoom.zmsg.view.mm.MMChatListItem

interface ChatListDataFilter {
    fun accept(item: MMChatListItem): Boolean
}
