/*
 * Keeps the chats of the Direct Messages list: one-to-one chats that are not meeting chats.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.view.mm.MMChatListItem

class CLDMsDataFilter : ChatListDataFilter {
    override fun accept(item: MMChatListItem): Boolean = !item.isGroup && !item.isMeetingChat
}
