/* The states of the design system's text field. */
package us.zoom.prism.compose.widgets.textfield

internal enum class TextFieldState {
    Default,
    Focused,
    Error,
    Disabled,
}
