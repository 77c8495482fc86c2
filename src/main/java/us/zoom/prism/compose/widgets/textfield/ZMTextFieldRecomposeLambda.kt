/*
 * Wraps `ZMTextField` in a composable with an identical parameter list and passes every argument
 * through unchanged. Being a separate composable function, it forms its own restartable scope in
 * Compose. Nothing is computed, defaulted or validated here.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The icon, prefix and suffix slots are non-nullable, so callers must supply a lambda, even an
 * empty one. `maxLines` and `minLines` go through as given, with no ordering check at this level.
 */
@Composable
internal fun ZMTextFieldRecomposeLambda(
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
    // Every argument is passed by name, so a change in the parameter order of `ZMTextField` cannot
    // silently swap same-typed values such as `hintStr` and `labelStr`.
    ZMTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        onClickClear = onClickClear,
        hintStr = hintStr,
        labelStr = labelStr,
        supportingStr = supportingStr,
        size = size,
        state = state,
        variation = variation,
        readOnly = readOnly,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
    )
}
