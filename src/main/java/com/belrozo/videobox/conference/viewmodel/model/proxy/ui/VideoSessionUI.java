/*
 * The video session UI object of one user, held by UserVideoUIProxy.
 */
package com.belrozo.videobox.conference.viewmodel.model.proxy.ui;

public class VideoSessionUI {
}
