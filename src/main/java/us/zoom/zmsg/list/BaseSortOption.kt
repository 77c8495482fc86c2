/*
 * Base of the sort menu entries.
 */
package us.zoom.zmsg.list

abstract class BaseSortOption<T> : SortOption<T>
