/*
 * Meeting Chats data source that reuses ChatListDataSource with the given filter, distinguished
 * only by list type 4 and its log tag.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataSource

/**
 * Data source of Meeting Chats
 */
class CLMeetingChatDataSource(
    filter: ChatListDataFilter
): ChatListDataSource(filter) {

    companion object {
        private const val TAG = "CLMeetingChatDataSource"
    }

    override fun listType(): Int {
        return 4
    }

    override fun logTag(): String {
        return TAG
    }
}
