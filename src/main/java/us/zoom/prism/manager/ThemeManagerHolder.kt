/* Holds the app's dynamic theme: it is set up once with the application and answers which theme is loaded. */
package us.zoom.prism.manager

import android.app.Application
import us.zoom.prism.dynamictheme.DynamicThemeApi
import us.zoom.prism.dynamictheme.DynamicThemeImpl

class ThemeManagerHolder private constructor() {

    private val dynamicTheme = DynamicThemeImpl()

    fun init(application: Application) {
        dynamicTheme.init(application)
    }

    fun getDynamicTheme(): DynamicThemeApi = dynamicTheme

    fun isDefaultTheme(): Boolean = dynamicTheme.isDefaultTheme()

    companion object {
        private val instance = ThemeManagerHolder()

        @JvmStatic
        fun getInstance(): ThemeManagerHolder = instance
    }
}
