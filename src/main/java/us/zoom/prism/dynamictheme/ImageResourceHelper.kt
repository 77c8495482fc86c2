/*
 * Sets an image view's picture from a resource through the context's current theme, and keeps that
 * resource (from android:src or the last call) so the picture can be set again after a theme change.
 */
package us.zoom.prism.dynamictheme

import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources

internal class ImageResourceHelper(private val imageView: ImageView) : BaseThemeHelper() {

    var imageResId: Int = 0
        private set

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        imageResId = attrs?.getAttributeResourceValue(ANDROID_NAMESPACE, "src", 0) ?: 0
    }

    fun setImageResource(resId: Int) {
        imageResId = resId
        imageView.setImageDrawable(if (resId == 0) null else AppCompatResources.getDrawable(imageView.context, resId))
    }

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}
