/*
 * Shows the Meeting Chats list on the shared IMCommChatListFragment base. It supplies a
 * fragment-scoped filter view model, a CLMeetingChatDataFilter and a lazily built
 * CLMeetingChatDataSource that uses that filter. Unlike the Direct Messages list, it registers an
 * extra native call receiver whose refresh flow reloads the list. Its empty state has only an
 * image and a tip, with no action.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import kotlin.jvm.JvmStatic
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.IMCommChatListFragment
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.dataflow.nativecall.NativeCallReceiver
import us.zoom.zmsg.list.ListDataSource
import us.zoom.zmsg.list.ListEmptyConfig
import us.zoom.zmsg.util.collectFlow
import us.zoom.zmsg.view.mm.MMChatListItem

/**
 * Chatlist fragment for Meeting Chats
 */
class CLMeetingChatFragment: IMCommChatListFragment() {

    companion object {
        private const val TAG = "CLMeetingChatFragment"

        @JvmStatic
        fun showAsActivity(fragment: Fragment) {
            // The bundle is empty, so no sub top bar flag is set, unlike the Direct Messages list.
            val args = Bundle()
            SimpleActivity.show(
                fragment,
                CLMeetingChatFragment::class.java.name,
                args,
                0, false, true
            )
        }
    }

    override val filterViewModel: CLMeetingChatFilterModule by lazy {
        ViewModelProvider(this).get(
            CLMeetingChatFilterModule::class.java
        )
    }

    override val dataFilter: ChatListDataFilter = CLMeetingChatDataFilter()

    override val dataSource: ListDataSource<String, MMChatListItem> by lazy {
        CLMeetingChatDataSource(dataFilter)
    }

    override fun createSubUICallReceivers(): List<NativeCallReceiver> {
        // The receiver is built on the base's dataStore. Collecting its flow here ties reloads to
        // this fragment's dataSource, which is created on the first emission if it has not been
        // read yet.
        val receiver = CLMeetingChatCallReceiver(dataStore)
        // Reload the list whenever the receiver reports a change
        collectFlow(receiver.refreshFlow) {
            dataSource.reload(false, false)
        }
        return listOf(receiver)
    }

    override fun getEmptyConfigNoFilter(): ListEmptyConfig {
        return ListEmptyConfig(
            R.drawable.ic_im_chat_list_empty_meetingchats,
            R.string.zm_im_tab_empty_tips_meeting_chats_902560
        )
    }

    override fun getTabDef(): MMCLTabItemDef = MMCLTabItemDef.MEETING_CHATS

    override fun getLogTag() = TAG
}
