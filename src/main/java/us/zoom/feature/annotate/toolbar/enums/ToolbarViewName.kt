/* The tools of the annotation toolbar. */
package us.zoom.feature.annotate.toolbar.enums

internal enum class ToolbarViewName {
    PEN, ERASER, CLEAR
}
