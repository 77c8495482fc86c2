/*
 * Reminder entry whose title, description and enabled flag can change, plus a ReminderOption that
 * is fixed at construction.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import com.belrozo.videobox.confapp.meeting.premeeting.ReminderOption;

public class ReminderInfo {
    String title;
    String description;
    boolean enabled;
    private final ReminderOption reminderOption;

    /**
     * Takes description before title, the reverse of the field order, so swapped arguments still
     * compile. The option may be null; hasReminderOption reports that case so callers can check
     * before using getReminderOption.
     */
    public ReminderInfo(String description, String title, boolean enabled,
            ReminderOption option) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        reminderOption = option;
    }

    public ReminderOption getReminderOption() {
        return reminderOption;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasReminderOption() {
        return reminderOption != null;
    }
}
