/* Opens the AI companion screen; it is not part of this slice, so nothing opens. */
package us.zoom.aicplus.pt.mgr;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.Logger;

public class AicPlusManager {

    private static final AicPlusManager instance = new AicPlusManager();

    @NonNull
    public static AicPlusManager getInstance() {
        return instance;
    }

    public void launch(@Nullable Activity activity) {
        Logger.i("AicPlusManager", "launch requested");
    }
}
