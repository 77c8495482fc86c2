/*
 * Mutable pair of a sharing key and a room jid, with an enabled flag that is kept separately.
 * isValid needs both strings to be non-empty.
 */
package com.belrozo.videobox.zr.model;

import us.zoom.libtools.utils.ZmStringUtils;

public class PairingInfo {
  public String sharingKey;
  public String roomJid;

  public String getRoomJid() {
    return roomJid;
  }

  public void setRoomJid(String roomJid) {
    this.roomJid = roomJid;
  }

  public String getSharingKey() {
    return sharingKey;
  }

  public void setSharingKey(String sharingKey) {
    this.sharingKey = sharingKey;
  }

  public boolean isValid() {
    // Example: with a key set and the jid "", the result is false. After clear() it is always
    // false.
    return !ZmStringUtils.isEmptyOrNull(this.sharingKey) && !ZmStringUtils.isEmptyOrNull(this.roomJid);
  }

  public void clear() {
    this.sharingKey = "";
    this.roomJid = "";
  }

  /**
   * Defaults to true, and clear() does not reset it.
   */
  public boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
