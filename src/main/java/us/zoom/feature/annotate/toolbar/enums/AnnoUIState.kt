/*
 * Three mutually exclusive annotation UI display states, each with a boolean check.
 */
package us.zoom.feature.annotate.toolbar.enums

internal enum class AnnoUIState {
    SHOW_NONE, SHOW_BAR, SHOW_POINT;

    fun isPoint() = (this == SHOW_POINT)
    fun isBar() = (this == SHOW_BAR)
    fun isGone() = (this == SHOW_NONE)
}
