/*
 * Data source of one chat list: reload takes the chats of the store that its filter accepts. The
 * list type and log tag name the list.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm

import us.zoom.core.helper.Logger
import us.zoom.zmsg.list.ListDataSource
import us.zoom.zmsg.view.mm.MMChatListItem

abstract class ChatListDataSource(
    private val filter: ChatListDataFilter,
    private val store: ChatListDataStore = ChatListDataStore.shared
) : ListDataSource<String, MMChatListItem> {

    var items: List<MMChatListItem> = emptyList()
        private set

    abstract fun listType(): Int

    abstract fun logTag(): String

    override fun reload(force: Boolean, notify: Boolean) {
        items = store.all().filter { filter.accept(it) }
        Logger.log(logTag(), "reload list type %d: %d items", listType(), items.size)
    }
}
