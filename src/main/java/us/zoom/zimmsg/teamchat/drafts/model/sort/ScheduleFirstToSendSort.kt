/*
 * Defines the first-to-send entry of the scheduled tab's sort menu, identified by its tag and by
 * the FirstToSend code.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zmsg.list.BaseSortOption

class ScheduleFirstToSendSort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMScheduledSortFirstToSend"
    /**
     * FirstToSend is also the code DraftSortViewModel starts with for scheduled messages.
     */
    override val type: Int
        get() = IMScheduleSortType.FirstToSend.value
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_first_547231
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
