/*
 * Defines the most-recent entry of the drafts tab's sort menu, identified by its tag and by the
 * Resent code.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.list.BaseSortOption

class DraftMostRecentSort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMDraftSortLastest"
    /**
     * Resent is also the code DraftSortViewModel starts with for drafts.
     */
    override val type: Int
        get() = IMDraftSortType.Resent.value
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_most_recent_478534
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
