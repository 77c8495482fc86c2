/*
 * The kind of meeting UI command a message belongs to.
 */
package com.belrozo.videobox.conference.model.message;

public enum ZmConfUICmdType {
}
