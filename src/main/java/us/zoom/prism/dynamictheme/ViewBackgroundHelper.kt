/*
 * Sets a view's background from a resource through the context's current theme, and keeps that
 * resource (from android:background or the last call) so it can be set again after a theme change.
 */
package us.zoom.prism.dynamictheme

import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

internal class ViewBackgroundHelper(private val view: View) : BaseThemeHelper() {

    var backgroundResId: Int = 0
        private set

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        backgroundResId = attrs?.getAttributeResourceValue(ANDROID_NAMESPACE, "background", 0) ?: 0
    }

    fun setBackgroundResource(resId: Int) {
        backgroundResId = resId
        view.background = if (resId == 0) null else AppCompatResources.getDrawable(view.context, resId)
    }

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}
