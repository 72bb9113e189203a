/*
 * Shows a text input with its caption above it, the same text as the field's floating label, and
 * an error line below. All state comes from the caller: the text arrives as value, each edit
 * leaves through onValueChange, and errorMessage alone decides the error state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.theme.inputLabel
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

@Composable
fun LabeledInput(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
) {
    // Null, empty and whitespace-only messages all count as no error; for example "  " hides the
    // error line and keeps the normal colors.
    val hasError = !errorMessage.isNullOrBlank()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            label,
            color = hintColor(),
            style = MaterialTheme.typography.inputLabel
        )

        // isError follows hasError, so the field switches to error styling at the same moment the
        // message appears. singleLine keeps the input to one line.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle = MaterialTheme.typography.textMdMedium,
            label = {
                Text(label)
            },
            isError = hasError,
            colors = textFieldColors()
        )

        // Shows and hides the error with an animation instead of letting the content below jump.
        AnimatedVisibility(visible = hasError) {
            // orEmpty only turns null into "", because the text shows only while hasError is true.
            ErrorText(
                errorMessage.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
    }
}
