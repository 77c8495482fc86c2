/* The design system's theme values for Compose. */
package us.zoom.prism.compose.theme

import androidx.compose.ui.graphics.Color

object ZMPrismTheme {

    class Colors(val iconColor: Color)

    val colors: Colors = Colors(iconColor = Color(0xFF5C6370))
}
