/* Resolves colour resources against the context's current theme. */
package us.zoom.prism.dynamictheme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.ContextCompat

class ThemeColorProvider private constructor() {

    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour state list of the resource, or null when there is no such colour. */
    fun resolve(context: Context, colorRes: Int): ColorStateList? = try {
        ContextCompat.getColorStateList(context, colorRes)
    } catch (e: Resources.NotFoundException) {
        null
    }

    companion object {
        private val instance = ThemeColorProvider()

        @JvmStatic
        fun getInstance(): ThemeColorProvider = instance
    }
}
