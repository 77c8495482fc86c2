/*
 * Keeps only direct messages: one-to-one chats that are not meeting chats.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.module.filter

import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.view.mm.MMChatListItem

class DirectMessagesOnlyFilter : ListFilter<MMChatListItem> {
    override fun accept(item: MMChatListItem): Boolean = !item.isGroup && !item.isMeetingChat
}
