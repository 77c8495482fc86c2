/*
 * Tests for the drafts sort view model and for the pager's subpage types. The sort test switches
 * tabs and sets sort types, reading the model's current option through reflection to show which
 * choices persist for each tab. The subpage test builds SubpageData three ways: from a bare key,
 * from explicit fields and from a LocationItem. It then checks fragment creation and value
 * equality, including FragmentSubpage equality.
 */
package us.zoom.zimmsg.teamchat

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zimmsg.teamchat.drafts.viewmodel.DraftSortViewModel
import us.zoom.zimmsg.teamchat.pager.FragmentSubpage
import us.zoom.zimmsg.teamchat.pager.SubpageData
import us.zoom.zimmsg.teamchat.tab.model.TabModel
import us.zoom.zmsg.list.BaseListViewModel
import us.zoom.zmsg.list.SortOption
import us.zoom.zmsg.list.location.LocationItem

@RunWith(RobolectricTestRunner::class)
class DraftsAndPagerTest {
    @Suppress("UNCHECKED_CAST")
    private fun DraftSortViewModel.current(): SortOption<DraftItem>? {
        val field = BaseListViewModel::class.java.getDeclaredField("currentSortOption")
        field.isAccessible = true
        return field.get(this) as SortOption<DraftItem>?
    }

    @Test
    fun sortViewModelKeepsOneSavedSortPerTab() {
        val model = DraftSortViewModel()
        // Before any tab is selected, the options are the scheduled-message set. Selecting tab 0
        // swaps in the four draft options, types 0 to 3, and makes the option tagged
        // IMDraftSortLastest current.
        assertEquals(listOf("IMScheduledSortFirstToSend", "IMScheduledSortLastToSend", "IMScheduledSortAToZ", "IMScheduledSortZToA"),
            model.sortOptions.map { it.tag })
        model.selectTab(0)
        assertEquals(listOf(0, 1, 2, 3), model.sortOptions.map { it.type })
        assertEquals(listOf(R.string.zm_draft_tab_sort_most_recent_478534, R.string.zm_draft_tab_sort_oldest_478534,
            R.string.zm_draft_tab_sort_a_z_478534, R.string.zm_draft_tab_sort_z_a_478534), model.sortOptions.map { it.descriptionRes })
        assertEquals("IMDraftSortLastest", model.current()!!.tag)

        // Passing true stores Z-to-A for tab 0. Tab 1 does not inherit it and comes up with
        // FirstToSend.
        model.setSortType(IMDraftSortType.ZtoA.value, true)
        model.selectTab(1)
        assertEquals("IMScheduledSortFirstToSend", model.current()!!.tag)
        model.setSortType(1, true)
        model.selectTab(0)
        assertEquals("IMDraftSortZToA", model.current()!!.tag)
        // With false the choice is not stored. After leaving tab 0 and coming back, the stored
        // Z-to-A option is current again.
        model.setSortType(1, false)
        model.selectTab(1)
        model.selectTab(0)
        assertEquals("IMDraftSortZToA", model.current()!!.tag)
        // Tab 2 is expected to open with LastToSend, the scheduled option of type 1.
        model.selectTab(2)
        assertEquals("IMScheduledSortLastToSend", model.current()!!.tag)
        // fromValue rejects a value that no sort type has by throwing NoSuchElementException, not
        // by returning null.
        assertTrue(runCatching { IMDraftSortType.fromValue(7) }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun subpagesBuildTheirFragmentsAndCompareByValue() {
        // A subpage created from only a key resolves a factory under that key, but no fragment is
        // built for it.
        val unknownTab = SubpageData.create("files", Bundle())
        assertEquals("files", unknownTab.resolveFactory().name)
        assertNull(unknownTab.createFragment())
        assertEquals(unknownTab, unknownTab)
        assertTrue(listOf(unknownTab).contains(unknownTab))

        // fragmentClassName is a lambda, so the class is looked up only when createFragment runs.
        // Arguments assigned after construction still reach the new fragment.
        val named = SubpageData(key = 2L, name = "home", parentTabKey = "", fragmentClassName = { Fragment::class.java.name })
        named.arguments = Bundle().apply { putString("k", "v") }
        val fragment = named.createFragment()!!
        assertEquals("v", fragment.requireArguments().getString("k"))
        // copy() must give an equal object with the same hash, while changing only the key breaks
        // equality.
        assertEquals(named, named.copy())
        assertEquals(named.hashCode(), named.copy().hashCode())
        assertNotEquals(named, named.copy(key = 3L))
        // pageId combines key and name: 31 * 2 + "home".hashCode() = 62 + 3208415 = 3208477.
        assertEquals(31 * 2L + "home".hashCode(), named.pageId)

        // The subpage takes its factory name ("chats") and its index (3) from the LocationItem.
        val fromLocation = SubpageData.createFromLocation(LocationItem(5L, "chats", { "" }, 3, null))
        assertEquals("chats", fromLocation.resolveFactory().name)
        assertEquals(3, fromLocation.index)
        // Two FragmentSubpages with different TabModels still compare equal when their subpage
        // data and third value match.
        assertEquals(FragmentSubpage(TabModel("a"), named, "t"), FragmentSubpage(TabModel("b"), named.copy(), "t"))
    }
}
