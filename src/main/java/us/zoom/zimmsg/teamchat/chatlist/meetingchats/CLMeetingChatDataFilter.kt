/*
 * Keeps the chats of the Meeting Chats list.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.view.mm.MMChatListItem

class CLMeetingChatDataFilter : ChatListDataFilter {
    override fun accept(item: MMChatListItem): Boolean = item.isMeetingChat
}
