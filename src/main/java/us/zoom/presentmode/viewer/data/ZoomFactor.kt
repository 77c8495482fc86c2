/*
 * The zoom of a shared screen: Fit scales it to the view (it carries no ratio of its own, so its
 * value is 0), Actual shows it pixel for pixel (1.0), and Custom holds any other ratio.
 */
package us.zoom.presentmode.viewer.data

sealed class ZoomFactor(val value: Double) {
    object Fit : ZoomFactor(0.0)

    object Actual : ZoomFactor(1.0)

    class Custom(value: Double) : ZoomFactor(value)

    fun isMatched(scaling: Double): Boolean = value == scaling

    fun matchedFactor(scaling: Double): ZoomFactor = when (scaling) {
        Fit.value -> Fit
        Actual.value -> Actual
        else -> Custom(scaling)
    }

    override fun toString(): String = "${javaClass.simpleName}($value)"
}
