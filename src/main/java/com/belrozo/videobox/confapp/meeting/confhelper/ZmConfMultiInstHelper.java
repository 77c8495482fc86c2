/* Meeting state questions asked of the current conference instance. */
package com.belrozo.videobox.confapp.meeting.confhelper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmConfMultiInstHelper {

    /**
     * Eagerly built singleton that holds no state; getInstance returns this one object.
     */
    private static final ZmConfMultiInstHelper instance = new ZmConfMultiInstHelper();

    public static ZmConfMultiInstHelper getInstance() {
        return instance;
    }

    /**
     * Asks a freshly fetched status each time, so the answer is false until the engine sets its
     * meeting handle.
     */
    public boolean isProctoringModeStarted() {
        return ConfInstManager.getInstance().getConfStatus().isProctoringModeStarted();
    }
}
