/* The looks of the design system's text field: a filled box or an outline. */
package us.zoom.prism.compose.widgets.textfield

internal enum class TextFieldVariation {
    Filled,
    Outlined,
}
