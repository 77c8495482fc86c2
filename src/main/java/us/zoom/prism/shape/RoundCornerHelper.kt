/*
 * Keeps the corner radii asked for a view and the radii it can really draw: no radius may exceed
 * half of the view's shorter side. A new request tells the listener "true" (the radii must be
 * fitted to the size); fitting them in updateSize tells it "false" (the radii are ready to apply).
 */
package us.zoom.prism.shape

import android.content.Context
import android.util.AttributeSet
import us.zoom.videomeetings.R

class RoundCornerHelper {

    private var listener: ((Boolean) -> Unit)? = null
    private val requested = FloatArray(4)
    private val fitted = FloatArray(4)

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismRoundCorner, defStyleAttr, defStyleRes)
        val radius = a.getDimension(R.styleable.ZMPrismRoundCorner_prismCornerRadius, 0f)
        a.recycle()
        if (radius > 0f) {
            setCornerRadius(radius)
        }
    }

    fun setCornerRadius(radius: Float) {
        setCornerRadii(radius, radius, radius, radius)
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        requested[0] = topLeft
        requested[1] = topRight
        requested[2] = bottomLeft
        requested[3] = bottomRight
        listener?.invoke(true)
    }

    fun updateSize(width: Int, height: Int) {
        val max = minOf(width, height) / 2f
        for (i in requested.indices) {
            fitted[i] = minOf(requested[i], max)
        }
        listener?.invoke(false)
    }

    fun getTopLeftCorner(): Float = fitted[0]

    fun getTopRightCorner(): Float = fitted[1]

    fun getBottomLeftCorner(): Float = fitted[2]

    fun getBottomRightCorner(): Float = fitted[3]
}
