/*
 * Java side of the engine's room-system (ZR) pairing manager.
 */
package com.belrozo.videobox.zr;

public class ZmZRMgr {

    private static final ZmZRMgr instance = new ZmZRMgr();

    public static ZmZRMgr getInstance() {
        return instance;
    }

    /**
     * The number of the meeting the paired room is in; 0 when it is in none.
     */
    public native long getMeetingNumber();
}
