/*
 * The option attached to a meeting reminder entry.
 */
package com.belrozo.videobox.confapp.meeting.premeeting;

public class ReminderOption {
}
