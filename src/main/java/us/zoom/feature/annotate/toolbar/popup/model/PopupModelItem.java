/*
 * One cell of an annotation popup: the value it selects, what it shows (a colour or a drawable
 * resource), its description, or an empty placeholder cell.
 */
package us.zoom.feature.annotate.toolbar.popup.model;

public class PopupModelItem {
    private final int value;
    private final int showValue;
    private final int descriptionResId;
    private final boolean placeholder;

    public PopupModelItem(int value, int showValue, int descriptionResId, boolean placeholder) {
        this.value = value;
        this.showValue = showValue;
        this.descriptionResId = descriptionResId;
        this.placeholder = placeholder;
    }

    public int getValue() {
        return value;
    }

    public int getShowValue() {
        return showValue;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }
}
