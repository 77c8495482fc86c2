/*
 * A header row shown above a list's items.
 */
package us.zoom.zmsg.list

interface ListHeader<T>
