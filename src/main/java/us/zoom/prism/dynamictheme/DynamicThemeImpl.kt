/*
 * Keeps the current theme name, with null meaning the default, and recreates the activities
 * reported by a tracker registered on the application whenever it changes. init must run first: it
 * registers the tracker once and returns early on later calls, while loadTheme throws if called
 * before init.
 */
package us.zoom.prism.dynamictheme

import android.app.Application
import us.zoom.prism.log.ThemeLogger

internal class DynamicThemeImpl : DynamicThemeApi {

    companion object {
        private const val TAG = "ZMPrismDynamicThemeImpl"
    }

    /**
     * Set once by init and never cleared, so the tracker is registered only once.
     */
    private var initialized: Boolean = false
    private var activityTracker: ActivityLifecycleTracker? = null
    private var currentTheme: String? = null

    private fun recreateActivities() {
        activityTracker?.getActivities()?.forEach { it.recreate() }
    }

    fun init(application: Application) {
        ThemeLogger.info(TAG, "[init] init dynamic theme, current initialized state: $initialized")

        if (initialized) {
            return
        }

        // Tracks the live activities so they can be recreated when the theme changes.
        activityTracker = ActivityLifecycleTracker().also {
            application.registerActivityLifecycleCallbacks(it)
        }
        initialized = true
    }

    override fun isDefaultTheme(): Boolean {
        // A null name, as set by loadDefaultTheme, is the default theme.
        return null == getCurrentTheme()
    }

    override fun loadDefaultTheme() {
        loadTheme(null)
    }

    override fun loadTheme(theme: String?) {
        if (!this.initialized) {
            throw IllegalArgumentException("Please initialize first.")
        }

        ThemeLogger.info(
            TAG,
            "[loadTheme] old theme: $currentTheme, new theme: $theme"
        )

        // An unchanged theme, null to null included, causes no recreation.
        if (this.currentTheme == theme) {
            return
        }

        this.currentTheme = theme
        recreateActivities()
    }

    override fun getCurrentTheme(): String? {
        return this.currentTheme
    }

}
