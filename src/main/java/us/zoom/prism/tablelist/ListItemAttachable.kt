/* Something that can be attached to a list item, such as an accessory. */
package us.zoom.prism.tablelist

internal interface ListItemAttachable
