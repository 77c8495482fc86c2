/*
 * Supplies the alphabetical sort option for chat list items. Its comparator chains the A, B and C
 * keys and then uses the name key as the final tie-breaker. It also supplies the title resource
 * used as its label, its tag and its type.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import java.util.Comparator
import us.zoom.videomeetings.R
import us.zoom.zmsg.list.BaseListSorter
import us.zoom.zmsg.view.mm.MMChatListItem

class CSLSortAlphabetical : BaseListSorter<MMChatListItem>() {

    companion object {
        private const val TAG = "SortAlphabetical"

    }

    /**
     * Final tie-breaker, consulted only when the chained A, B and C keys rank two items equal.
     */
    private val nameComparatorKey = AlphabeticalNameKey()

    // Accumulatively using re-chained comparator to compare at given order
    private val comparatorLazy: Lazy<Comparator<MMChatListItem>> = lazy {
        val a = AlphabeticalKeyA()
        val b = AlphabeticalKeyB(a)
        val c = AlphabeticalKeyC(b)

        // [N-keys]
        // If there is more keys, please chain with "thenComparing"
        // e.g., newKey.thenComparing(c)

        c.thenComparing(nameComparatorKey)
    }

    /**
     * Label and title share the same string resource.
     */
    override fun labelRes() = titleRes()

    override fun comparator(): Comparator<MMChatListItem> {
        return comparatorLazy.value
    }

    override fun titleRes(): Int {
        return R.string.zm_im_chatlist_sort_alphabetical_902560
    }

    override val tag: String
        get() = TAG

    override val type: Int
        get() = 3

}
