/*
 * Draws a rounded outlined one-line text field whose error state comes from a (valid, message)
 * pair given by the caller. The field keeps no state of its own: value and validation both arrive
 * as arguments on each composition.
 */
package com.evnorex.robi_airtel_super_app.ui.components.text_fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

/**
 * A boxed one-line field. [validator] is (valid, message): an invalid value marks the box and
 * shows the message under it. Without [keyboardOptions] the phone keypad opens; Done calls
 * [onDone].
 */
@Composable
fun BoxInputField(
    modifier: Modifier?,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    validator: Pair<Boolean, String?>,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    onDone: () -> Unit,
    keyboardOptions: KeyboardOptions?,
) {
    val textStyle = MaterialTheme.typography.textSm
    // A null modifier means full width. A supplied modifier replaces that, so the caller decides
    // the width.
    Column(modifier = modifier ?: Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            placeholder = placeholder?.let { { Text(it, style = textStyle, color = hintColor()) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = !validator.first,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            keyboardOptions = keyboardOptions ?: KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
        )
        val error = validator.second
        // The message shows only for an invalid value. A message paired with true is ignored, and
        // a blank one shows nothing.
        if (!validator.first && !error.isNullOrBlank()) {
            ErrorText(errorMessage = error, modifier = Modifier.padding(top = 4.dp))
        }
    }
}
