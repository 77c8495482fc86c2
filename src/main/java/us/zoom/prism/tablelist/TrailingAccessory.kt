/* What a list item shows at its end; it knows the item it is attached to. */
package us.zoom.prism.tablelist

internal sealed class TrailingAccessory : ListItemAttachable {

    var owner: ListItem? = null

    /** Nothing at the end of the row. */
    class Empty : TrailingAccessory()
}
