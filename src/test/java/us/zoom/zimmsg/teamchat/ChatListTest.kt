/*
 * Robolectric tests for the chat list tabs. Each tab test hosts a fragment in a bare
 * FragmentActivity through host(), then reads what the fragment built while it started: the filter
 * module, the data source, the tab definition and the empty-state config. The direct-messages test
 * also follows the empty-state action into the activity-scoped TeamChatViewModel and follows the
 * intent that showAsActivity launches. The meeting-chats test drives its UI receiver and idles the
 * main looper so the reload can run. The last two tests use no fragment and check the alphabetical
 * comparator and a few value holders directly.
 */
package us.zoom.zimmsg.teamchat

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zimmsg.contacts.ContactPhoneType
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataSource
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.CommonChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.DirectMessagesOnlyFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.LeadingChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.MeetingChatsOnlyFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.SecondaryChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.TertiaryChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.module.filter.TrailingChatFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.receivers.FolderSortingUpdate
import us.zoom.zimmsg.teamchat.chatlist.comm.sort.CSLSortAlphabetical
import us.zoom.zimmsg.teamchat.chatlist.dm.CLDMsDataSource
import us.zoom.zimmsg.teamchat.chatlist.dm.CLDMsFragment
import us.zoom.zimmsg.teamchat.chatlist.meetingchats.CLMeetingChatCallReceiver
import us.zoom.zimmsg.teamchat.chatlist.meetingchats.CLMeetingChatFragment
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.view.mm.MMChatListItem

@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    /**
     * setup() takes the activity to resumed. Adding the fragment with no container and commitNow
     * runs its lifecycle callbacks at once, so the caller can read the fragment's fields right
     * away.
     */
    private fun host(fragment: androidx.fragment.app.Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "list").commitNow()
        return activity
    }

    @Test
    fun directMessagesTabWiresItsModuleSourceAndEmptyState() {
        val fragment = CLDMsFragment()
        val activity = host(fragment)
        val module = fragment.filterViewModel
        // The tab's own DirectMessagesOnlyFilter is expected fourth, between the tertiary and
        // common filters. The meeting-chats test expects its own filter at index 4 instead.
        assertEquals(
            listOf(LeadingChatFilter::class, SecondaryChatFilter::class, TertiaryChatFilter::class,
                DirectMessagesOnlyFilter::class, CommonChatFilter::class, TrailingChatFilter::class),
            module.filters().map { it::class })
        assertEquals(listOf("SortRecent", "SortUnreadFirst", "SortAlphabetical"), module.sorters().map { it.tag })
        assertEquals("sidebar_direct_messages", module.sidebarKey())
        assertFalse(module.isCustomizable())
        // The data source is cast to the DM type to read its list type. The DM tab expects 2 here,
        // and the meeting-chats tab expects 4.
        assertEquals(2, (fragment.dataSource as CLDMsDataSource).listType())
        assertEquals(MMCLTabItemDef.DIRECTION_MESSAGES, fragment.getTabDef())

        val empty = fragment.getEmptyConfigNoFilter()
        assertEquals(R.string.zm_btn_channel_start_new_chat_323431, empty.actionTextRes)
        // The action should set startNewChatRequest on TeamChatViewModel.
        // ViewModelProvider(activity) returns the instance held in the activity's ViewModelStore,
        // so this is the same model the action wrote to.
        empty.action!!.invoke()
        val teamChat = androidx.lifecycle.ViewModelProvider(activity).get(TeamChatViewModel::class.java)
        assertEquals(true, teamChat.startNewChatRequest.value)

        // showAsActivity should start SimpleActivity with the fragment class name and an args
        // bundle holding show_sub_topbar = true. Robolectric records the intent instead of
        // launching it, and nextStartedActivity takes it off the queue.
        CLDMsFragment.showAsActivity(fragment)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleActivity::class.java.name, intent.component!!.className)
        assertEquals(CLDMsFragment::class.java.name, intent.getStringExtra(SimpleActivity.ARG_FRAGMENT_NAME))
        assertTrue(intent.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGS)!!.getBoolean("show_sub_topbar"))
    }

    @Test
    fun meetingChatsTabReloadsOnlyMeetingChatsWhenTheReceiverFires() {
        val fragment = CLMeetingChatFragment()
        host(fragment)
        assertEquals(MeetingChatsOnlyFilter::class, fragment.filterViewModel.filters()[4]::class)
        assertEquals(null, fragment.getEmptyConfigNoFilter().action)

        // The meeting tab must create exactly one sub-UI receiver, or single() throws. The looper
        // is idled first so that any work posted while the fragment started has finished before
        // the updates arrive.
        val receiver = fragment.createSubUICallReceivers().single() as CLMeetingChatCallReceiver
        shadowOf(Looper.getMainLooper()).idle()
        // Two updates are sent: a plain DM and a meeting chat. Once the looper runs the posted
        // reload, only mc-1 passes the filter, so the list holds just that session.
        receiver.onMeetingChatUpdated(MMChatListItem("dm-1", "Ann"))
        receiver.onMeetingChatUpdated(MMChatListItem("mc-1", "Standup", isGroup = true, isMeetingChat = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("mc-1"), (fragment.dataSource as ChatListDataSource).items.map { it.sessionId })
        assertEquals(4, (fragment.dataSource as ChatListDataSource).listType())
    }

    @Test
    fun alphabeticalSortPutsLettersFirstThenCaseThenSessionId() {
        // Worked order: "Alpha" (s1) comes first because the uppercase form sorts before the
        // lowercase one at the same letters. The two equal "alpha" entries fall back to session
        // id, so s0 comes before s2. Then come "beta", the digit-led "2024 plan", and "_team"
        // last.
        val items = listOf(
            MMChatListItem("s5", "_team"), MMChatListItem("s4", "2024 plan"), MMChatListItem("s3", "beta"),
            MMChatListItem("s2", "alpha"), MMChatListItem("s1", "Alpha"), MMChatListItem("s0", "alpha"))
        val sorted = items.sortedWith(CSLSortAlphabetical().comparator())
        assertEquals(listOf("s1", "s0", "s2", "s3", "s4", "s5"), sorted.map { it.sessionId })
        assertEquals(R.string.zm_im_chatlist_sort_alphabetical_902560, CSLSortAlphabetical().labelRes())
    }

    @Test
    fun folderUpdateAndPhoneTypesCarryTheirValues() {
        assertEquals(listOf("work"), FolderSortingUpdate.fromFolder("work").getFolders())
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Fax", context.getString(ContactPhoneType.PERSONAL_FAX.textId))
        assertEquals(13, ContactPhoneType.CLOUD_MOBILE.value)
    }
}
