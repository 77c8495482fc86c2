/* The sizes of the design system's text field: padding, corner shape and icon size of each. */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal enum class TextFieldSize(private val horizontal: Dp, private val vertical: Dp, private val icon: Dp) {
    Small(8.dp, 4.dp, 16.dp),
    Medium(12.dp, 8.dp, 20.dp),
    Large(16.dp, 12.dp, 24.dp);

    fun contentPadding(): PaddingValues = PaddingValues(horizontal = horizontal, vertical = vertical)

    fun shape(): Shape = RoundedCornerShape(8.dp)

    fun iconSize(): Dp = icon
}
