/*
 * Holds per-item display settings for a list entry as plain fields with getters and setters and no
 * logic of its own: visibility, enabled, selection, lock, pinning, required, order, label, tooltip
 * and an optional unique id.
 */
package us.zoom.plist.newplist.item;

public class PItemDisplayOptions {
    /**
     * isHidden and visible are separate fields that nothing keeps in step, so a caller can set
     * both to true at once.
     */
    private boolean isHidden = false;
    private boolean enabled = true;
    private boolean visible = true;
    /**
     * Label and tooltip start as empty strings rather than null, while uniqueId starts null.
     */
    private String label = "";
    private boolean selected = false;
    private boolean locked = false;
    private String tooltip = "";
    private boolean required = false;
    private boolean pinned = false;
    /**
     * No range check applies: any int, including a negative one, is stored as given, and the value
     * is 0 until set.
     */
    private int order;
    private String uniqueId = null;

    public PItemDisplayOptions() {
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getOrder() {
        return order;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHidden() {
        return isHidden;
    }
}
