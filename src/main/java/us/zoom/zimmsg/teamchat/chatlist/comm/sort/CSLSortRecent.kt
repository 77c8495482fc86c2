/*
 * Sorts the chat list by the time of each chat's last message, newest first.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import us.zoom.videomeetings.R
import us.zoom.zmsg.list.BaseListSorter
import us.zoom.zmsg.view.mm.MMChatListItem

class CSLSortRecent : BaseListSorter<MMChatListItem>() {
    override fun labelRes() = titleRes()

    override fun comparator(): Comparator<MMChatListItem> =
        compareByDescending { it.lastMessageTime }

    override fun titleRes(): Int = R.string.zm_im_chatlist_sort_recent

    override val tag: String
        get() = "SortRecent"

    override val type: Int
        get() = 1
}
