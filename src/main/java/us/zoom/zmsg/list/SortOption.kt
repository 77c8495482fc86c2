/*
 * One entry of a sort menu: tag and type code, title and description strings, and the comparator
 * (null when the items come already ordered for this option).
 */
package us.zoom.zmsg.list

interface SortOption<T> {
    val tag: String
    val type: Int
    val titleRes: Int
    val descriptionRes: Int
    val comparator: Comparator<T>?
}
