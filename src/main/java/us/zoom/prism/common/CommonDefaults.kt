/* Defaults shared by the design-system controls. */
package us.zoom.prism.common

object CommonDefaults {
    val defaultColorScheme: ColorScheme = ColorScheme.Default
}
