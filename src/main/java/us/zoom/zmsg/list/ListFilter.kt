/*
 * One stage of a list's filter chain: an item is shown only if every stage accepts it.
 */
package us.zoom.zmsg.list

interface ListFilter<T> {
    fun accept(item: T): Boolean
}
