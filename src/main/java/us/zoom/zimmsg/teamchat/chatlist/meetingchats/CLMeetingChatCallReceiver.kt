/*
 * Receives the engine's notices that the meeting chats changed and tells the Meeting Chats list to
 * reload through refreshFlow. After release, notices are ignored.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zmsg.dataflow.nativecall.NativeCallReceiver
import us.zoom.zmsg.view.mm.MMChatListItem

class CLMeetingChatCallReceiver(private val dataStore: ChatListDataStore) : NativeCallReceiver {
    private val mutableRefreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFlow: SharedFlow<Unit> = mutableRefreshFlow
    private var released = false

    fun onMeetingChatUpdated(item: MMChatListItem) {
        if (released) {
            return
        }
        dataStore.put(item)
        mutableRefreshFlow.tryEmit(Unit)
    }

    override fun release() {
        released = true
    }
}
