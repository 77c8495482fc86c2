/*
 * Defines the A-to-Z entry of the drafts tab's sort menu, identified by its tag and by the AtoZ
 * code of IMDraftSortType.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.list.BaseSortOption

class DraftAtoZSort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMDraftSortAToZ"
    override val type: Int
        get() = IMDraftSortType.AtoZ.value
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_a_z_478534
    /**
     * The description shows the same string as the title.
     */
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
