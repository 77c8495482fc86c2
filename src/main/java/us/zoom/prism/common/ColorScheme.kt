/* The colour scheme a design-system control is drawn in: the normal one or its inverse, for dark surfaces. */
package us.zoom.prism.common

enum class ColorScheme {
    Default,
    Inverse,
}
