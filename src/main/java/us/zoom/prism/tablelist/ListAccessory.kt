/*
 * Defines the closed set of accessories a list row can hold, each with a distinct integer type
 * code. forceClickable is true only for the checkbox and radio kinds. The checkbox, toggle and
 * radio kinds hold a checked state whose setter tells its listener only on a real change and
 * passes the owning ListItem. Owner is assigned by ListItem's accessory setters.
 */
package us.zoom.prism.tablelist

import android.graphics.drawable.Drawable
import us.zoom.prism.common.ColorScheme
import us.zoom.prism.common.CommonDefaults

/**
 * accessory placed on a list item; [type] identifies the kind of accessory
 */
internal sealed class ListAccessory(
    val type: Int,
    val forceClickable: Boolean = false,
) : ListItemAttachable {

    /**
     * Null until a ListItem setter attaches this accessory, and that value is what checked-change
     * listeners receive.
     */
    var owner: ListItem? = null

    /**
     * empty place holder
     */
    class EmptyAccessory : ListAccessory(0)

    /**
     * displays a timestamp
     */
    class TimestampAccessory(
        var timestamp: Long
    ) : ListAccessory(6)

    /**
     * displays an image with an optional content description
     */
    class ImageAccessory @JvmOverloads constructor(
        var drawable: Drawable,
        var contentDescription: CharSequence? = null
    ) : ListAccessory(3)

    /**
     * a checkbox; [onCheckedChangeListener] is notified when [checked] changes
     */
    class CheckboxAccessory @JvmOverloads constructor(
        checked: Boolean = false,
        var onCheckedChangeListener: ListItem.OnCheckedChangeListener? = null,
    ) : ListAccessory(5, forceClickable = true) {

        /**
         * The value passed to the constructor does not notify the listener. Assigning the same
         * value returns early, so listeners fire only on real changes.
         */
        var checked: Boolean = checked
            set(value) {
                if (field == value) return else field = value
                onCheckedChangeListener?.onCheckedChanged(owner, value)
            }

    }

    /**
     * a toggle with a drawable; [onCheckedChangeListener] is notified when [checked] changes
     */
    class ToggleAccessory @JvmOverloads constructor(
        var drawable: Drawable,
        var contentDescription: CharSequence? = null,
        checked: Boolean = false,
        var onCheckedChangeListener: ListItem.OnCheckedChangeListener? = null,
    ) : ListAccessory(2) {

        var checked: Boolean = checked
            set(value) {
                if (field == value) return else field = value
                onCheckedChangeListener?.onCheckedChanged(owner, value)
            }
        /**
         * Starts at the common default and can be replaced for each toggle.
         */
        var colorScheme: ColorScheme = CommonDefaults.defaultColorScheme

    }

    /**
     * displays an icon with an optional content description
     */
    class IconAccessory @JvmOverloads constructor(
        var drawable: Drawable,
        var contentDescription: CharSequence? = null
    ) : ListAccessory(1)

    /**
     * a radio button belonging to the group [groupId]
     */
    class RadioAccessory @JvmOverloads constructor(
        val groupId: Int,
        checked: Boolean = false,
        var onCheckedChangeListener: ListItem.OnCheckedChangeListener? = null,
    ) : ListAccessory(4, forceClickable = true) {

        /**
         * groupId is only stored; this setter changes and reports just this accessory and leaves
         * others in the group as they are.
         */
        var checked: Boolean = checked
            set(value) {
                if (field == value) return else field = value
                onCheckedChangeListener?.onCheckedChanged(owner, value)
            }
    }

}
