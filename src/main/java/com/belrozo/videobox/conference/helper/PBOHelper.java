/* Questions about the local user's persistent breakout room, answered from the current meeting's state. */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public final class PBOHelper {
    private PBOHelper() {
    }

    public static boolean isMyselfInPBO() {
        return ConfInstManager.getInstance().getConfStatus().isMyselfInPBO();
    }
}
