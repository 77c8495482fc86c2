/*
 * Defines the oldest-first entry of the drafts tab's sort menu, identified by its tag and by the
 * Oldest code.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.list.BaseSortOption

class DraftOldestSort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMDraftSortOldest"
    override val type: Int
        get() = IMDraftSortType.Oldest.value
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_oldest_478534
    /**
     * The description shows the same string as the title.
     */
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
