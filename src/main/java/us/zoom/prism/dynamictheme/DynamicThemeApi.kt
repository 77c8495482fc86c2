/* Loads a named theme over the app's screens, or goes back to the default theme (no name). */
package us.zoom.prism.dynamictheme

interface DynamicThemeApi {
    fun isDefaultTheme(): Boolean

    fun loadDefaultTheme()

    fun loadTheme(theme: String?)

    fun getCurrentTheme(): String?
}
