/*
 * Shows the Direct Messages chat list on the shared IMCommChatListFragment base. It plugs in a
 * fragment-scoped filter view model, a CLDMsDataFilter and a lazily built CLDMsDataSource that
 * receives that same filter. It also supplies the empty state with a start-new-chat action and the
 * tab definition.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import kotlin.jvm.JvmStatic
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.IMCommChatListFragment
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.list.ListDataSource
import us.zoom.zmsg.list.ListEmptyConfig
import us.zoom.zmsg.view.mm.MMChatListItem

/**
 * Chatlist fragment for Direct Messages
 */
class CLDMsFragment : IMCommChatListFragment() {

    companion object {
        private const val TAG = "CLDMsFragment"

        @JvmStatic
        fun showAsActivity(fragment: Fragment) {
            val args = Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
            SimpleActivity.show(
                fragment,
                CLDMsFragment::class.java.name,
                args,
                0, false, true
            )
        }
    }

    /**
     * ViewModelProvider(this) scopes the module to this fragment, so it is created on first access
     * and kept across configuration changes while the fragment lives.
     */
    override val filterViewModel: CLDMsFilterModule by lazy {
        ViewModelProvider(this).get(
            CLDMsFilterModule::class.java
        )
    }

    override val dataFilter: ChatListDataFilter = CLDMsDataFilter()

    /**
     * Lazy, so it is built only after the eagerly set dataFilter exists, and the list is filtered
     * by the same instance the fragment holds.
     */
    override val dataSource: ListDataSource<String, MMChatListItem> by lazy {
        CLDMsDataSource(dataFilter)
    }

    override fun getEmptyConfigNoFilter(): ListEmptyConfig {
        // The empty state used when no filter is active passes 0 for its third resource and adds a
        // start-new-chat label; its lambda forwards to the shared teamChatViewModel.
        return ListEmptyConfig(
            R.drawable.ic_im_chat_list_empty_all,
            R.string.zm_im_tab_empty_tips_all_902560,
            0,
            R.string.zm_btn_channel_start_new_chat_323431
        ) {
            teamChatViewModel.startNewChat()
        }
    }

    override fun getTabDef(): MMCLTabItemDef = MMCLTabItemDef.DIRECTION_MESSAGES

    override fun getLogTag() = TAG
}
