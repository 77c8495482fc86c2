/* The filled "clear" icon. */
package us.zoom.prism.compose.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector
import us.zoom.prism.compose.icons.PrismIcons

/**
 * A getter, so each read returns Material's filled Clear vector; callers name it as
 * PrismIcons.IconKeys.Clear.
 */
val PrismIcons.IconKeys.Clear: ImageVector
    get() = Icons.Filled.Clear
