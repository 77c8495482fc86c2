/*
 * Defines the Z-to-A entry of the scheduled tab's sort menu, identified by its tag and by the ZtoA
 * code of IMScheduleSortType.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zmsg.list.BaseSortOption

class ScheduleZtoASort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMScheduledSortZToA"
    override val type: Int
        get() = IMScheduleSortType.ZtoA.value
    /**
     * It uses the same string resource as the drafts Z-to-A option.
     */
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_z_a_478534
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
