/*
 * Draws the field's frame, label, icons and supporting text around the inner text field, choosing
 * between Material 3's outlined and filled decoration boxes. Both branches receive the same slots,
 * colors and interaction source, and take content padding and shape from the size. `isError` is
 * passed as false in both branches and to the container, so the error state changes only which box
 * is chosen.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

// The outlined variation and the error and focused states use the outlined box; everything else is filled.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ZMTextFieldDecorationBox(
    variation: TextFieldVariation,
    state: TextFieldState,
    size: TextFieldSize,
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    realTrailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    innerTextField: @Composable () -> Unit,
) {
    // For example, a filled variation in the Focused state takes this branch and gets an outline,
    // while the same variation in any state other than Error or Focused falls to the filled box
    // below.
    if (variation == TextFieldVariation.Outlined || state == TextFieldState.Error || state == TextFieldState.Focused) {
        // The outlined box does not take a shape parameter, so the outline is drawn by an explicit
        // `ContainerBox` built with the same `enabled` flag, interaction source, colors and
        // `size.shape()`.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            innerTextField = innerTextField,
            enabled = enabled,
            interactionSource = interactionSource,
            isError = false,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = realTrailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors,
            contentPadding = size.contentPadding(),
            container = {
                OutlinedTextFieldDefaults.ContainerBox(
                    enabled = enabled,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = size.shape(),
                )
            },
        )
    } else {
        // The filled box accepts the shape directly and draws its own container, so no container
        // lambda is needed here.
        TextFieldDefaults.DecorationBox(
            value = value,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            innerTextField = innerTextField,
            enabled = enabled,
            interactionSource = interactionSource,
            isError = false,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = realTrailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors,
            contentPadding = size.contentPadding(),
            shape = size.shape()
        )
    }
}
