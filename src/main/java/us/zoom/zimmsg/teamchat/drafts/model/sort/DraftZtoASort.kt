/*
 * Defines the Z-to-A entry of the drafts tab's sort menu, identified by its tag and by the ZtoA
 * code.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.list.BaseSortOption

class DraftZtoASort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMDraftSortZToA"
    override val type: Int
        get() = IMDraftSortType.ZtoA.value
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_z_a_478534
    override val descriptionRes: Int
        get() = titleRes
    /**
     * No comparator is supplied by this option.
     */
    override val comparator: Comparator<DraftItem>?
        get() = null
}
