/*
 * Renders a single-line email input in an outlined field, with either a supplied error message or
 * a valid/invalid status row below it. The caller owns the value, isError and errorText, and
 * EmailTextField only reports edits back through onValueChange. It keeps focus state of its own
 * and uses an effect to send an empty string to the caller when the field is left holding only
 * whitespace. StatusMessage chooses its icon, colour and text from isError alone, and ErrorText
 * comes from the same package.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun EmailTextField(
    modifier: Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorText: String?,
    cornerRadius: Dp = 12.dp
) {

    // Remembered across recompositions and set by onFocusChanged on the text field, so the effect
    // below can tell when the user has left the field.
    val isFocused = remember { mutableStateOf(false) }

    // Clears a blank value whenever the field is not focused
    LaunchedEffect(value, isFocused.value) {
        if (!isFocused.value) {

            // Example: "   " while unfocused is replaced by "". An already empty value also
            // produces one onValueChange("") each time the effect restarts, including on first
            // composition.
            if (value.isBlank()) {
                onValueChange("")
            }

        }
    }
    // The column gets a fresh Modifier, so the caller's modifier is applied to the text field and
    // to each message row, not to the column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = {
                onValueChange(it)
            },
            modifier = modifier.fillMaxWidth().onFocusChanged { isFocused.value = it.isFocused },
            textStyle = MaterialTheme.typography.textMd,
            label = {
                Text(
                    text = label,
                    style = MaterialTheme.typography.textSm
                )
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            maxLines = 1,
            shape = RoundedCornerShape(cornerRadius),
            colors = textFieldColors()
        )
        // Caller-supplied error text takes priority. The status row appears only when there is no
        // error text and the value has non-space characters, so an empty field shows nothing below
        // it.
        if (!errorText.isNullOrBlank()) {
            ErrorText(
                errorMessage = errorText,
                modifier = modifier.padding(top = 12.dp),
            )
        } else if (value.isNotBlank()) {
            StatusMessage(isError = isError, modifier = modifier.padding(top = 12.dp))
        }
    }
}

/**
 * When isError is true it shows a warning icon and the invalid-email string in the error colour.
 * Otherwise it shows a check icon and the valid-email string in the success colour.
 */
@Composable
fun StatusMessage(isError: Boolean, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text beside it carries the same state.
        Icon(
            imageVector = if (isError) Icons.Filled.Warning else Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = colorResource(if (isError) R.color.error_color else R.color.success_color)
        )
        Text(
            text = stringResource(if (isError) R.string.email_message_invalid else R.string.email_message_valid),
            color = colorResource(if (isError) R.color.error_color else R.color.success_color),
            style = MaterialTheme.typography.textXs
        )
    }
}
