/*
 * Base of the chat list tabs. A subclass supplies its filter module, data filter and data source,
 * its empty state and its tab. On create the base starts the subclass's native call receivers and
 * loads the list; on destroy it releases the receivers. The team chat view model is shared with
 * the hosting activity.
 */
package us.zoom.zimmsg.teamchat.chatlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.zimmsg.teamchat.TeamChatViewModel
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.chatlist.comm.module.ChatListFilterModule
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.dataflow.nativecall.NativeCallReceiver
import us.zoom.zmsg.list.ListDataSource
import us.zoom.zmsg.list.ListEmptyConfig
import us.zoom.zmsg.view.mm.MMChatListItem

abstract class IMCommChatListFragment : Fragment() {
    abstract val filterViewModel: ChatListFilterModule
    abstract val dataFilter: ChatListDataFilter
    abstract val dataSource: ListDataSource<String, MMChatListItem>

    protected val teamChatViewModel: TeamChatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TeamChatViewModel::class.java)
    }

    protected val dataStore: ChatListDataStore = ChatListDataStore.shared

    private var receivers: List<NativeCallReceiver> = emptyList()

    abstract fun getEmptyConfigNoFilter(): ListEmptyConfig

    abstract fun getTabDef(): MMCLTabItemDef

    abstract fun getLogTag(): String

    open fun createSubUICallReceivers(): List<NativeCallReceiver> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receivers = createSubUICallReceivers()
        dataSource.reload(false, true)
    }

    override fun onDestroy() {
        receivers.forEach { it.release() }
        receivers = emptyList()
        super.onDestroy()
    }
}
