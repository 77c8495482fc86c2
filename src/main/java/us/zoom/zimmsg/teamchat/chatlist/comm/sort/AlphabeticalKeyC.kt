/*
 * Third key of the alphabetical chat-list order: after the previous keys, titles that differ only in
 * case compare by their exact characters.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import us.zoom.zmsg.view.mm.MMChatListItem

class AlphabeticalKeyC(private val previous: Comparator<MMChatListItem>) : Comparator<MMChatListItem> {
    override fun compare(o1: MMChatListItem, o2: MMChatListItem): Int {
        val result = previous.compare(o1, o2)
        return if (result != 0) result else o1.title.compareTo(o2.title)
    }
}
