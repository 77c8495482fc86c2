/*
 * Defines the A-to-Z entry of the scheduled tab's sort menu, identified by its tag and by the AtoZ
 * code of IMScheduleSortType.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zmsg.list.BaseSortOption

class ScheduleAtoZSort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMScheduledSortAToZ"
    override val type: Int
        get() = IMScheduleSortType.AtoZ.value
    /**
     * It uses the same string resource as the drafts A-to-Z option.
     */
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_a_z_478534
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
