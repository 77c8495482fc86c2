/*
 * Keeps only meeting chats.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.module.filter

import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.view.mm.MMChatListItem

class MeetingChatsOnlyFilter : ListFilter<MMChatListItem> {
    /**
     * Passes an item only when isMeetingChat is true, whether or not it is a group.
     */
    override fun accept(item: MMChatListItem): Boolean = item.isMeetingChat
}
