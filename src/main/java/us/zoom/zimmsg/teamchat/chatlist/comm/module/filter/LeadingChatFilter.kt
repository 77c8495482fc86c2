/*
 * First stage of the chat list's filter chain: keeps every chat that has a session id.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.module.filter

import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.view.mm.MMChatListItem

class LeadingChatFilter : ListFilter<MMChatListItem> {
    override fun accept(item: MMChatListItem): Boolean = item.sessionId.isNotEmpty()
}
