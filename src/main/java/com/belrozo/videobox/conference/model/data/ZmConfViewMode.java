/*
 * The view mode of the meeting screen.
 */
package com.belrozo.videobox.conference.model.data;

public enum ZmConfViewMode {
}
