/*
 * Live-data helper that a scene fragment uses to add and remove its meeting observers.
 */
package com.belrozo.videobox.conference.viewmodel.livedata;

public class AddOrRemoveConfLiveDataImpl {
}
