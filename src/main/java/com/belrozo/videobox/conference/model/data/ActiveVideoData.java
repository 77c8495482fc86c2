/*
 * Data of the active (large) video of a user.
 */
package com.belrozo.videobox.conference.model.data;

public class ActiveVideoData {
}
