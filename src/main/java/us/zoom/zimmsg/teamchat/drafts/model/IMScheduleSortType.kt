/*
 * Maps stored integer codes to scheduled-message sort orders.
 */
package us.zoom.zimmsg.teamchat.drafts.model

enum class IMScheduleSortType(val value: Int) {
    FirstToSend(0),
    LastToSend(1),
    AtoZ(2),
    ZtoA(3);

    companion object {
        fun fromValue(value: Int): IMScheduleSortType {
            // Throws when no entry matches the code.
            return IMScheduleSortType.entries.first { it.value == value }
        }
    }
}
