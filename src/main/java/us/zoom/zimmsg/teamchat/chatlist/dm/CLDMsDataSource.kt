/*
 * Direct Messages data source that reuses ChatListDataSource with the given filter, differing only
 * by list type 2 and its log tag.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataSource

/**
 * Data source of Direct Messages
 */
class CLDMsDataSource(
    filter: ChatListDataFilter
): ChatListDataSource(filter) {

    companion object {
        private const val TAG = "CLDMDataSource"
    }

    override fun listType(): Int {
        return 2
    }

    override fun logTag(): String {
        return TAG
    }
}
