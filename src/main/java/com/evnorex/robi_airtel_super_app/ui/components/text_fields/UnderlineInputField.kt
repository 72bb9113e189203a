/*
 * Draws an underlined one-line text field with a transparent background, whose error text comes
 * from a validator function. The validator runs against the value on every composition. Its result
 * decides the error mark and the text under the field, and an effect reports pass or fail to the
 * caller when that result flips. UnderlineStringField reuses the same field by turning a fixed
 * caller message into a validator that ignores the text.
 */
package com.evnorex.robi_airtel_super_app.ui.components.text_fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

/**
 * A one-line field drawn as text over an underline. [validator] turns the current text into an
 * error message (null when the text is fine); the message shows under the field and
 * [onValidationChange] hears whether the text passes. An [isError] field is marked wrong whatever
 * the validator says.
 */
@Composable
fun UnderlineInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.textSm,
    placeholder: String? = null,
    validator: ((String) -> String?)? = null,
    onValidationChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocusChanged: (FocusState) -> Unit = {},
) {
    // With no validator, the text always passes.
    val error = validator?.invoke(value)
    // Keyed on pass or fail, this reports once on first composition and then only when the result
    // flips. A switch between two different messages is not reported again.
    LaunchedEffect(error == null) { onValidationChange(error == null) }
    Column(modifier = modifier) {
        // The container colours are transparent in every state, so only the indicator line shows.
        // It uses the primary colour when focused and the divider colour otherwise.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged(onFocusChanged),
            enabled = enabled,
            textStyle = textStyle,
            placeholder = placeholder?.let { { Text(it, style = textStyle, color = hintColor()) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError || error != null,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                focusedIndicatorColor = primaryColor(),
                unfocusedIndicatorColor = dividerColor(),
            ),
        )
        // A blank but non-null message marks the field and counts as failing, yet shows no text.
        if (!error.isNullOrBlank()) {
            ErrorText(errorMessage = error, modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/**
 * The same underlined field with its error message given by the caller ([errorMessage], shown
 * under it when not blank).
 */
@Composable
fun UnderlineStringField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.textSm,
    placeholder: String? = null,
    errorMessage: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocusChanged: (FocusState) -> Unit = {},
) = UnderlineInputField(
    modifier = modifier,
    value = value,
    onValueChange = onValueChange,
    textStyle = textStyle,
    placeholder = placeholder,
    validator = { errorMessage?.takeIf { it.isNotBlank() } },
    enabled = enabled,
    isError = isError,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    onFocusChanged = onFocusChanged,
)
