/*
 * One sort order a list offers: its comparator, and the tag and type code that name it.
 */
package us.zoom.zmsg.list

interface ListSorter<T> {
    val tag: String
    val type: Int
    fun comparator(): Comparator<T>
}
