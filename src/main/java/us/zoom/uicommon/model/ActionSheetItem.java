/*
 * An action-sheet row with a label, the action code reported when it is tapped, a text colour
 * (0 keeps the default), an optional description line and a disabled flag.
 */
package us.zoom.uicommon.model;

public class ActionSheetItem extends BaseActionSheetItem {
    private final String label;
    private final int action;
    private final int textColor;
    private String description;
    private boolean disabled;

    public ActionSheetItem(String label, int action, int textColor) {
        this.label = label;
        this.action = action;
        this.textColor = textColor;
    }

    public String getLabel() {
        return label;
    }

    public int getAction() {
        return action;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
