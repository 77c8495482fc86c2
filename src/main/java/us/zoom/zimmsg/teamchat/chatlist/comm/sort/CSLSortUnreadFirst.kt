/*
 * Sorts the chat list with chats that have unread messages first, each part newest first.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import us.zoom.videomeetings.R
import us.zoom.zmsg.list.BaseListSorter
import us.zoom.zmsg.view.mm.MMChatListItem

class CSLSortUnreadFirst : BaseListSorter<MMChatListItem>() {
    override fun labelRes() = titleRes()

    override fun comparator(): Comparator<MMChatListItem> =
        compareByDescending<MMChatListItem> { it.unreadCount > 0 }.thenByDescending { it.lastMessageTime }

    override fun titleRes(): Int = R.string.zm_im_chatlist_sort_unread_first

    override val tag: String
        get() = "SortUnreadFirst"

    override val type: Int
        get() = 2
}
