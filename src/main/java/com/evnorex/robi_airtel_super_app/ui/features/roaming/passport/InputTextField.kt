/*
 * Provides a labelled, single-line outlined text field for the passport screen. It has an optional
 * length limit and an error message that animates in while isError is true.
 * InputTextFieldWithLabel takes a plain String label, wraps it into an AnnotatedString and
 * delegates to InputTextField. InputTextField stacks the label, the field and the error text in a
 * column.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.alternateTextFieldColors
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold

/**
 * Passport screen input field with label.
 * This is a custom text field for the Passport feature.
 */
@Composable
fun InputTextField(
    modifier: Modifier,
    label: AnnotatedString,
    text: String,
    maxLength: Int?,
    height: Int,
    keyboardOptions: KeyboardOptions,
    isError: Boolean,
    errorText: String?,
    onValueChange: (String) -> Unit,
) {
    // The three parts are spaced 12 dp apart. The caller's modifier is applied to the text field,
    // not to this column.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label, color = rowColor(),
            style = ThemeTextRoles.rowLabelStyle(MaterialTheme, currentComposer)
        )

        // The filtering lambda is remembered with maxLength and onValueChange as keys, so it is
        // rebuilt only when one of them changes. The field is controlled and shows only the text
        // the caller passes back. For example, with maxLength 9 and nine characters typed, a tenth
        // keystroke produces a 10-character value that is dropped, so the shown text stays the
        // same.
        OutlinedTextField(
            value = text,
            onValueChange = remember(maxLength, onValueChange) {
                { value: String ->
                    // Input longer than maxLength is not passed on
                    if (maxLength == null || value.length <= maxLength) onValueChange(value)
                }
            },
            modifier = modifier.fillMaxWidth().height(height.dp),
            textStyle = MaterialTheme.typography.textMdBold.copy(color = hintColor()),
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = alternateTextFieldColors()
        )
        // Without errorText nothing is drawn, even when isError is true. With errorText,
        // AnimatedVisibility animates the message in and out as isError changes.
        errorText?.let {
            AnimatedVisibility(visible = isError) {
                ErrorText(it)
            }
        }
    }
}

/**
 * Defaults: no length limit, a 55 dp field height and no error text. The height is an Int that
 * InputTextField turns into dp.
 */
@Composable
internal fun InputTextFieldWithLabel(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    maxLength: Int? = null,
    height: Int = 55,
    keyboardOptions: KeyboardOptions,
    isError: Boolean,
    errorText: String? = null,
    onValueChange: (String) -> Unit
) {
    // buildAnnotatedString with a single append turns the plain label into an AnnotatedString with
    // no styling.
    InputTextField(
        modifier = modifier,
        label = buildAnnotatedString { append(label) }, text = text,
        maxLength = maxLength, height = height,
        keyboardOptions = keyboardOptions, isError = isError, errorText = errorText, onValueChange = onValueChange
    )
}
