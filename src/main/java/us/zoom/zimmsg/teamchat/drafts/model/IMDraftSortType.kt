/*
 * Maps stored integer codes to draft-list sort orders.
 */
package us.zoom.zimmsg.teamchat.drafts.model

enum class IMDraftSortType(val value: Int) {
    Resent(0),
    Oldest(1),
    AtoZ(2),
    ZtoA(3);

    companion object {
        fun fromValue(value: Int): IMDraftSortType {
            // Throws when no entry has this code.
            return IMDraftSortType.entries.first { it.value == value }
        }
    }
}
