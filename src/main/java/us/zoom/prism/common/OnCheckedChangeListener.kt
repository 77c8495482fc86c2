/* Hears when a checkable design-system view changes its checked state. */
package us.zoom.prism.common

fun interface OnCheckedChangeListener {
    fun onCheckedChanged(checked: Boolean)
}
