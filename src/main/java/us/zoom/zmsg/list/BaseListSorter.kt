/*
 * Base of the list sorters shown in a sort menu: each gives the string resources of its title and
 * of its label.
 */
package us.zoom.zmsg.list

abstract class BaseListSorter<T> : ListSorter<T> {
    abstract fun titleRes(): Int
    abstract fun labelRes(): Int
}
