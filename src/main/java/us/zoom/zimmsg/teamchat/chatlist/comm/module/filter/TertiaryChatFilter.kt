/*
 * Third stage of the chat list's filter chain; it keeps every chat.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.module.filter

import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.view.mm.MMChatListItem

class TertiaryChatFilter : ListFilter<MMChatListItem> {
    override fun accept(item: MMChatListItem): Boolean = true
}
