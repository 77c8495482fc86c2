/*
 * View model that configures one chat list: its filter chain, its sort orders, whether the user may
 * customize it and the key of its sidebar entry.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.module

import androidx.lifecycle.ViewModel
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSorter
import us.zoom.zmsg.view.mm.MMChatListItem

abstract class ChatListFilterModule : ViewModel() {
    abstract fun filters(): List<ListFilter<MMChatListItem>>
    abstract fun sorters(): List<ListSorter<MMChatListItem>>
    abstract fun isCustomizable(): Boolean
    abstract fun sidebarKey(): String
}
