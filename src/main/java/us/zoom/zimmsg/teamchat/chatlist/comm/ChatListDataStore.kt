/*
 * The chats known to the chat list screens, by session id; the data sources read from it. The
 * screens share one store.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm

import us.zoom.zmsg.view.mm.MMChatListItem

class ChatListDataStore {
    private val items = LinkedHashMap<String, MMChatListItem>()

    fun put(item: MMChatListItem) {
        items[item.sessionId] = item
    }

    fun all(): List<MMChatListItem> = items.values.toList()

    companion object {
        val shared = ChatListDataStore()
    }
}
