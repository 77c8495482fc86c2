/*
 * Models one table row: a title, an optional subtitle, a leading and a trailing accessory, a click
 * listener and a free-form tag. The accessory setters link each accessory back to this item as its
 * owner, so accessory listeners can report which row changed. The builder collects the same fields
 * and assigns them through those setters on build.
 */
package us.zoom.prism.tablelist

/**
 * a basic list item with a title, an optional subtitle, a leading and a trailing accessory
 */

internal class ListItem @JvmOverloads constructor(
    var title: CharSequence,
    var subtitle: CharSequence? = null,
) : TableListItem {

    /**
     * The default initial value skips the setter, so the default accessories keep a null owner
     * until a new one is assigned.
     */
    var leading: ListAccessory = ListAccessory.EmptyAccessory()
        set(value) {
            field = value
            field.owner = this
        }
    var trailing: TrailingAccessory = TrailingAccessory.Empty()
        set(value) {
            field = value
            field.owner = this
        }
    var onClickListener: ListItem.OnClickListener? = null
    var tag: Any? = null

    /**
     * Receives the item that was clicked.
     */
    interface OnClickListener {
        fun onClick(item: ListItem)
    }

    /**
     * The item is nullable because an accessory's owner is null until it is attached to an item.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ListItem?, checked: Boolean)
    }

    /**
     * Only the title is required; every with-method returns this builder, so calls can be chained.
     */
    class ListItemBuilder(var title: CharSequence) {
        private var subtitle: CharSequence? = null
        private var leading: ListAccessory = ListAccessory.EmptyAccessory()
        private var trailing: TrailingAccessory = TrailingAccessory.Empty()
        private var onClickListener: ListItem.OnClickListener? = null
        private var tag: Any? = null

        fun withTag(tag: Any?): ListItemBuilder {
            this.tag = tag
            return this
        }

        fun withOnClickListener(onClickListener: ListItem.OnClickListener?): ListItemBuilder {
            this.onClickListener = onClickListener
            return this
        }

        fun withLeading(leading: ListAccessory): ListItemBuilder {
            this.leading = leading
            return this
        }

        fun withTrailing(trailing: TrailingAccessory): ListItemBuilder {
            this.trailing = trailing
            return this
        }

        fun withSubtitle(subtitle: CharSequence?): ListItemBuilder {
            this.subtitle = subtitle
            return this
        }

        fun build(): ListItem {
            // Assigning inside apply goes through the property setters, so the built item becomes
            // the owner of both accessories.
            return ListItem(title, subtitle).apply {
                leading = this@ListItemBuilder.leading
                trailing = this@ListItemBuilder.trailing
                onClickListener = this@ListItemBuilder.onClickListener
                tag = this@ListItemBuilder.tag
            }
        }

    }

}
