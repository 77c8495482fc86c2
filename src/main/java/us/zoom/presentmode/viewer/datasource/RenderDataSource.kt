/*
 * Holds the render provider for the present mode and checks for leftover render units.
 * checkReleased asks the RenderUnitManager singleton how many units of a group are still
 * unreleased. When any remain, it both logs a warning and shows a long toast.
 */
package us.zoom.presentmode.viewer.datasource

import android.widget.Toast
import us.zoom.common.render.units.RenderUnitManager
import us.zoom.core.helper.Logger
import us.zoom.presentmode.common.api.provider.RenderProvider
import us.zoom.uicommon.widget.Toast2

/**
 * RenderDataSource used to store the render provider of the present mode
 */
class RenderDataSource {

    var provider: RenderProvider? = null

    /**
     * Clear the data source
     */
    fun clear() {
        Logger.e(TAG, "[onClear]")
        // Only the reference is dropped, and no render units are released here.
        provider = null
    }

    /**
     * Logs and shows a warning when render units of the group are still not released.
     */
    fun checkReleased(groupIndex: Int) {
        val size = RenderUnitManager.getInstance().getUnreleasedCount(groupIndex)
        // A count of zero stays silent. For example, 3 leftovers in group 1 produce one warning
        // that names both numbers.
        if (size > 0) {
            val des =
                "Caution! There are $size ZmRenderUnits in group $groupIndex that not released! Please check logs."
            Logger.w(TAG, des)
            Toast2.show(des, Toast.LENGTH_LONG)
        }
    }

    companion object {
        /**
         * Tag for the data source
         */
        private const val TAG = "RenderDataSource"
    }
}
