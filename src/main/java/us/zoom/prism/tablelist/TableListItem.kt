/* An item of a table list. */
package us.zoom.prism.tablelist

internal interface TableListItem
