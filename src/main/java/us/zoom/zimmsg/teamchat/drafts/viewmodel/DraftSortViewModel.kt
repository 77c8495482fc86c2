/*
 * Keeps a separate sort code for the drafts tab and the scheduled tab. selectTab records the tab
 * and reapplies that tab's code without saving it. A saving setSortType stores the code in the
 * current tab's slot. sortOptions also follows the selected tab.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel

import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zimmsg.teamchat.drafts.model.sort.DraftAtoZSort
import us.zoom.zimmsg.teamchat.drafts.model.sort.DraftMostRecentSort
import us.zoom.zimmsg.teamchat.drafts.model.sort.DraftOldestSort
import us.zoom.zimmsg.teamchat.drafts.model.sort.DraftZtoASort
import us.zoom.zimmsg.teamchat.drafts.model.sort.ScheduleAtoZSort
import us.zoom.zimmsg.teamchat.drafts.model.sort.ScheduleFirstToSendSort
import us.zoom.zimmsg.teamchat.drafts.model.sort.ScheduleLastToSendSort
import us.zoom.zimmsg.teamchat.drafts.model.sort.ScheduleZtoASort
import us.zoom.zmsg.list.BaseListViewModel
import us.zoom.zmsg.list.ListHeader
import us.zoom.zmsg.list.SortOption

class DraftSortViewModel : BaseListViewModel<DraftItem>() {

    /**
     * Starts at -1, so the first selectTab call, even with 0, always applies a sort. Until then
     * isDraftTab is false and the schedule options are offered.
     */
    private var selectedTabIndex: Int = -1
    private var draftSortType = IMDraftSortType.Resent.value
    private var scheduleSortType = IMScheduleSortType.FirstToSend.value

    override val sortOptions: List<SortOption<DraftItem>>
        get() {
            return if (this.isDraftTab()) {
                // New option objects are built on every read.
                listOf(DraftMostRecentSort(), DraftOldestSort(), DraftAtoZSort(), DraftZtoASort())
            } else {
                listOf(
                    ScheduleFirstToSendSort(),
                    ScheduleLastToSendSort(),
                    ScheduleAtoZSort(),
                    ScheduleZtoASort()
                )
            }
        }

    override val headers: List<ListHeader<DraftItem>>
        get() = emptyList()

    fun applySavedSortType() {
        // Passes false so that reapplying never rewrites the stored code.
        setSortType(if (isDraftTab()) draftSortType else scheduleSortType, false)
    }

    override fun setSortType(type: Int, saveSetting: Boolean) {
        super.setSortType(type, saveSetting)
        // For example, on tab 1 a call to setSortType(3, true) sets scheduleSortType to 3, and
        // returning to tab 1 later reapplies 3. The drafts code stays unchanged.
        if (saveSetting) if (this.isDraftTab()) {
            this.draftSortType = type
        } else {
            this.scheduleSortType = type
        }
    }

    fun selectTab(tabIndex: Int) {
        // Reselecting the current tab does nothing.
        if (tabIndex == selectedTabIndex) {
            return
        }

        selectedTabIndex = tabIndex
        applySavedSortType()
    }

    /**
     * Does nothing here.
     */
    override fun refresh() {}

    // Tab 0 is the drafts tab; any other tab shows scheduled messages.
    fun isDraftTab(): Boolean {
        return selectedTabIndex == 0
    }
}
