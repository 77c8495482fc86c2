/*
 * Holds the current PresentProvider, which only updateProvider can set and clear resets to null.
 */
package us.zoom.presentmode.viewer.datasource

import us.zoom.presentmode.common.api.provider.PresentProvider

class ProviderDataSource {
    var provider : PresentProvider? = null
        private set

    fun updateProvider(provider: PresentProvider) {
        this.provider = provider
    }

    fun clear() {
        provider = null
    }
}
