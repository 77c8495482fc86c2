/*
 * Draws the clear icon for the text field, sized by the field size, tinted from the theme, and
 * calling `onClickClear` when tapped.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.filled.Clear
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
internal fun ZMTextFieldTrailingIcon(size: TextFieldSize, onClickClear: () -> Unit) {
    // Because `size` comes before `clickable`, the tappable area equals `size.iconSize()`.
    Icon(
        imageVector = PrismIcons.IconKeys.Clear,
        contentDescription = "",
        modifier = Modifier
            .size(size.iconSize())
            .clickable(onClick = onClickClear),
        tint = ZMPrismTheme.colors.iconColor
    )
}
