/*
 * The design system's text field: a basic text field decorated by ZMTextFieldDecorationBox. The
 * hint, label and supporting strings show only when not empty, and while the field holds text and
 * is editable its trailing icon is the clear icon.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Holds no text of its own: it shows whatever value it is given, so the caller must store what
 * onValueChange reports and pass it back in. The state parameter picks the look and also decides
 * whether input is enabled.
 */
@Composable
internal fun ZMTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onClickClear: () -> Unit,
    hintStr: String,
    labelStr: String,
    supportingStr: String,
    size: TextFieldSize,
    state: TextFieldState,
    variation: TextFieldVariation,
    readOnly: Boolean,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    prefix: @Composable () -> Unit,
    suffix: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource,
) {
    // Only Disabled turns input off; Default, Focused and Error all leave the field enabled.
    val enabled = state != TextFieldState.Disabled
    // Outlined gets the Material3 outlined colour set and every other variation the filled one.
    // The colours go only to the decoration box.
    val colors = if (variation == TextFieldVariation.Outlined) OutlinedTextFieldDefaults.colors() else TextFieldDefaults.colors()
    // Input handling and the decoration box get the same enabled, singleLine, visualTransformation
    // and interactionSource, so what is drawn around the text matches how the text behaves.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            ZMTextFieldDecorationBox(
                variation = variation,
                state = state,
                size = size,
                value = value,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = if (labelStr.isEmpty()) null else { { Text(labelStr) } },
                placeholder = if (hintStr.isEmpty()) null else { { Text(hintStr) } },
                leadingIcon = leadingIcon,
                realTrailingIcon = if (value.isNotEmpty() && enabled && !readOnly) {
                    { ZMTextFieldTrailingIcon(size, onClickClear) }
                } else {
                    // The caller's trailingIcon shows whenever the clear icon does not. For
                    // example, value "abc" in state Focused with readOnly false shows the clear
                    // icon, which calls onClickClear. After that, value "" shows trailingIcon
                    // again, and so does "abc" when state is Disabled or readOnly is true.
                    trailingIcon
                },
                prefix = prefix,
                suffix = suffix,
                supportingText = if (supportingStr.isEmpty()) null else { { Text(supportingStr) } },
                colors = colors,
                innerTextField = innerTextField,
            )
        },
    )
}
