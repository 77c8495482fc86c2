/*
 * Source of a list's items, keyed by K. reload fetches the items again; force skips any cached
 * state and notify tells observers when done.
 */
package us.zoom.zmsg.list

interface ListDataSource<K, T> {
    fun reload(force: Boolean, notify: Boolean)
}
