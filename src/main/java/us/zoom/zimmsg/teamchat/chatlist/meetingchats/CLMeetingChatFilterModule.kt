/*
 * Configures the Meeting Chats list's filters and sorters for the ChatListFilterModule base. It
 * matches the Direct Messages module except that MeetingChatsOnlyFilter takes the place of the
 * DM-only filter and sits after CommonChatFilter. The sidebar key also differs.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zimmsg.teamchat.chatlist.comm.module.ChatListFilterModule
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.CommonChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.LeadingChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.MeetingChatsOnlyFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.SecondaryChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.TertiaryChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.TrailingChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortAlphabetical
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortRecent
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortUnreadFirst
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSorter
import us.zoom.zmsg.view.mm.MMChatListItem

class CLMeetingChatFilterModule: ChatListFilterModule() {

    /**
     * A new filter chain is built on each call and kept in the listed order from leading to
     * trailing.
     */
    override fun filters(): List<ListFilter<MMChatListItem>> {
        return listOf(
            LeadingChatFilter(),
            SecondaryChatFilter(),
            TertiaryChatFilter(),
            CommonChatFilter(),
            MeetingChatsOnlyFilter(),
            TrailingChatFilter()
        )
    }

    /**
     * Offers the same three sorters in the same order as the DM list, recent first, with fresh
     * instances on every call.
     */
    override fun sorters(): List<ListSorter<MMChatListItem>> {
        return listOf(
            CSLSortRecent(),
            CSLSortUnreadFirst(),
            CSLSortAlphabetical()
        )
    }

    override fun isCustomizable(): Boolean {
        return false
    }

    override fun sidebarKey(): String {
        return "sidebar_meeting_chats"
    }
}
