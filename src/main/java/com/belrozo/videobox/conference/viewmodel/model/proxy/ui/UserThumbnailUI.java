/*
 * The thumbnail UI object of one user, held by UserVideoUIProxy or handed out by its provider.
 */
package com.belrozo.videobox.conference.viewmodel.model.proxy.ui;

public class UserThumbnailUI {
}
