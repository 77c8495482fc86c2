/*
 * Immutable value wrapping a list of folder strings; fromFolder builds a one-element update from a
 * single folder.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

data class FolderSortingUpdate(
    private val folderList: List<String>
) {

    companion object {
        fun fromFolder(folder: String) = FolderSortingUpdate(listOf(folder))
    }

    fun getFolders() = folderList
}
