/*
 * Tracks share zoom state: the raw zoom factor, the ZoomFactor entry matched to it, a size and a
 * cached destination area. Assigning factor drives the matching, because its setter refreshes
 * zoomFactor before storing the new value. reset restores Fit and drops the cached values.
 */
package us.zoom.presentmode.viewer.datasource

import us.zoom.core.helper.Logger
import us.zoom.presentmode.viewer.data.ZoomFactor

/**
 * Describes the data source for share zoom status.
 */
class ShareZoomDataSource {
    var size: Pair<Float, Float>? = null
    /**
     * Zoom factor matched to the current factor.
     */
    var zoomFactor: ZoomFactor = ZoomFactor.Fit
    /**
     * Current zoom factor of the share source.
     */
    var factor: Double = ZoomFactor.Fit.value
        set(value) {
            // Assigning an equal value does nothing, so zoomFactor is only re-derived on a real
            // change.
            if (field != value) {
                updateMatchedZoomFactor(value)
                field = value
            }
        }
    /**
     * Shared area
     */
    var destArea: DestAreaCache? = null

    /**
     * Whether the current factor equals the actual zoom factor.
     */
    fun isActualScale(): Boolean {
        // Uses exact Double equality against the Actual value.
        return factor == ZoomFactor.Actual.value
    }

    /**
     * Whether the current factor equals the fit zoom factor.
     */
    fun isFitScale(): Boolean {
        return factor == ZoomFactor.Fit.value
    }

    private fun updateMatchedZoomFactor(scaling: Double) {
        // The current entry is kept while it still matches, so zoomFactor changes only when the
        // scaling moves outside it.
        if (!zoomFactor.isMatched(scaling)) {
            zoomFactor = zoomFactor.matchedFactor(scaling)
            Logger.e(TAG, "[updateMatchedZoomFactor] new factor:$zoomFactor")
        }
    }

    fun reset() {
        size = null
        zoomFactor = ZoomFactor.Fit
        // zoomFactor is set to Fit first, so the setter, when the factor differs, checks the match
        // against Fit. If the factor already equals Fit's value, the setter skips matching
        // entirely.
        factor = zoomFactor.value
        destArea = null
    }

    /**
     * Stores a destination rectangle as its left and top corner plus its scaled width and height
     * in whole pixels.
     */
    data class DestAreaCache(
        /**
         * The X coordinate of the rectangle's upper left corner.
         */
        var left: Int,
        /**
         * The Y coordinate of the rectangle's upper left corner.
         */
        var top: Int,
        /**
         * The scaled width of the rectangle.
         */
        var scaleWidth: Int,
        /**
         * The scaled height of the rectangle.
         */
        var scaleHeight: Int,
    ) {
        override fun toString(): String {
            return "DestAreaCache(left=$left, top=$top, scaleWidth=$scaleWidth, scaleHeight=$scaleHeight)"
        }
    }

    companion object {
    /**
     * 日志 Tag
     */
    private const val TAG = "ShareZoomDataSource"
    }
}
