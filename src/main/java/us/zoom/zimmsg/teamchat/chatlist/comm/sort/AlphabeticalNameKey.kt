/*
 * Last key of the alphabetical chat-list order: items with the same title keep one order by their
 * session name (the session id).
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import us.zoom.zmsg.view.mm.MMChatListItem

class AlphabeticalNameKey : Comparator<MMChatListItem> {
    override fun compare(o1: MMChatListItem, o2: MMChatListItem): Int {
        return o1.sessionId.compareTo(o2.sessionId)
    }
}
