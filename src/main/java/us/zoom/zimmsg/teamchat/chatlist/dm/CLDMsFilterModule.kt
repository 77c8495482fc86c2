/*
 * Configures the Direct Messages list's filter and sort options for the ChatListFilterModule base.
 * The filter chain places DirectMessagesOnlyFilter between the tertiary and common filters. The
 * module offers three sorters, reports itself as not customizable, and has its own sidebar key.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

import us.zoom.zimmsg.teamchat.chatlist.comm.module.ChatListFilterModule
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.CommonChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.DirectMessagesOnlyFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.LeadingChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.SecondaryChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.TertiaryChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.TrailingChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortAlphabetical
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortRecent
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortUnreadFirst
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSorter
import us.zoom.zmsg.view.mm.MMChatListItem

class CLDMsFilterModule: ChatListFilterModule() {

    /**
     * Builds fresh filter instances on every call, in the listed order from leading to trailing;
     * here the DM-only filter precedes CommonChatFilter, the reverse of the meeting chat module.
     */
    override fun filters(): List<ListFilter<MMChatListItem>> {
        return listOf(
            LeadingChatFilter(),
            SecondaryChatFilter(),
            TertiaryChatFilter(),
            DirectMessagesOnlyFilter(),
            CommonChatFilter(),
            TrailingChatFilter()
        )
    }

    override fun sorters(): List<ListSorter<MMChatListItem>> {
        // Recent first, then unread-first and alphabetical; each call creates new sorters, so
        // CSLSortAlphabetical's lazily built comparator is not shared between calls.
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
        return "sidebar_direct_messages"
    }
}
