/*
 * Defines the last-to-send entry of the scheduled tab's sort menu, identified by its tag and by
 * the LastToSend code.
 */
package us.zoom.zimmsg.teamchat.drafts.model.sort

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.model.DraftItem
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zmsg.list.BaseSortOption

class ScheduleLastToSendSort : BaseSortOption<DraftItem>() {

    override val tag: String
        get() = "IMScheduledSortLastToSend"
    override val type: Int
        get() = IMScheduleSortType.LastToSend.value
    override val titleRes: Int
        get() = R.string.zm_draft_tab_sort_last_547231
    /**
     * The description shows the same string as the title, so the two never differ.
     */
    override val descriptionRes: Int
        get() = titleRes
    override val comparator: Comparator<DraftItem>?
        get() = null
}
