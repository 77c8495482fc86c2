/*
 * First key of the alphabetical chat-list order: titles that start with a letter come before titles
 * that start with a digit, and those before any other title.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import us.zoom.zmsg.view.mm.MMChatListItem

class AlphabeticalKeyA : Comparator<MMChatListItem> {
    override fun compare(o1: MMChatListItem, o2: MMChatListItem): Int {
        return group(o1.title).compareTo(group(o2.title))
    }

    private fun group(title: String): Int {
        val first = title.firstOrNull() ?: return 2
        return when {
            first.isLetter() -> 0
            first.isDigit() -> 1
            else -> 2
        }
    }
}
