/* A kind of table list item: the items of one class share a view type. */
package us.zoom.prism.tablelist

internal class ItemType(val itemClass: Class<out TableListItem>)
