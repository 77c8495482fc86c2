/*
 * Keeps mutable state for the present mode viewer: the active and presenting flags, the raw
 * template, the main and secondary providers and the current page. Callers read and write the
 * fields directly. isSingleShare is derived only from the template's type, and clear returns all
 * fields to their starting values.
 */
package us.zoom.presentmode.viewer.datasource

import us.zoom.core.helper.Logger
import us.zoom.presentmode.common.api.provider.MainProvider
import us.zoom.presentmode.common.api.provider.SecondaryProvider
import us.zoom.presentmode.viewer.data.RawPresentModeTemplate

/**
 * LocalInfoDataSource used to store the local information of the present mode
 */
class LocalInfoDataSource {
    /**
     * Starts false and is set back to false by clear.
     */
    var isActive = false
    /**
     * Set if the data source is presenting or not
     */
    var isPresenting = false

    /**
     * Present mode template
     */
    var template: RawPresentModeTemplate? = null

    /**
     * Model provider of the main page
     */
    var mainProvider: MainProvider? = null

    /**
     * Model provider of the secondary page
     */
    var secondaryProvider: SecondaryProvider? = null

    /**
     * Current presentation page information.
     */
    var pageInfo: Pair<Int, Long>? = null

    /**
     * Check whether the template is a single share template
     * @return true if the template is single share template
     */
    fun isSingleShare(): Boolean = template is RawPresentModeTemplate.SingleShareTemplate

    /**
     * Clear the data source
     */
    fun clear() {
        Logger.e(TAG, "[onClear]")
        isActive = false
        isPresenting = false
        // With template null, isSingleShare returns false until a new template is assigned.
        template = null
        mainProvider = null
        secondaryProvider = null
        // A null pageInfo means no page is recorded, which is also the starting state.
        pageInfo = null
    }

    companion object {
        /**
         * Tag for the data source
         */
        private const val TAG = "LocalInfoDataSource"
    }
}
