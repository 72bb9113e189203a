/*
 * Renders a single-line phone-number field that passes only digits upward, keeps its own cursor,
 * and reports validity to the caller. The caller's value is rebuilt each time into a
 * TextFieldValue with the remembered selection; a LaunchedEffect keyed on value and focus then
 * writes errorMessage, pushes the normalizeBdPhone form through onValueChange and gives
 * onValidMsisdn that form or null. Colors and the message row read the same hasError and isValid
 * flags.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

/**
 * errorMessage is caller-owned state written by the effect below; maxLength is read only by the
 * internal-format check.
 */
@Composable
fun MsisdnInputField(
        modifier: Modifier = Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        maxLength: Int = 11,
        trailingIcon: @Composable (() -> Unit)? = null,
        placeHolder: @Composable (() -> Unit)?,
        onImeAction: ((Boolean) -> Unit)? = null,
        onValidMsisdn: (String?) -> Unit,
        errorMessage: MutableState<String?>,
        style: TextStyle = MaterialTheme.typography.textMd
) {
    val context = LocalContext.current
    // The cursor lives outside the field and survives recreation, since the TextFieldValue below
    // is rebuilt from value on every recomposition.
    val cursorPosition = rememberSaveable { mutableStateOf<Pair<Int, Int>>(0 to 0) }
    val isFocused = remember { mutableStateOf(false) }
    // A focused empty field may get a message from the effect yet shows no error state, because
    // both the message and the text must be non-blank.
    val hasError = !errorMessage.value.isNullOrBlank() && value.isNotBlank()
    val isValid = value.isValidBdPhone()

    // Create TextFieldValue with selection preserved
    val textFieldValue = TextFieldValue(
        text = value,
        selection = TextRange(cursorPosition.value.first, cursorPosition.value.second)
    )

    val digitTransformation = remember { LocaleDigitTransformation() }

    // Chip colors apply only to a valid number without error; every other state, including empty,
    // uses textFieldColors().
    val customTextFieldColor =
            if (isValid && !hasError) {
                OutlinedTextFieldDefaults.colors(
                        unfocusedContainerColor = ChipColor.containerColor(),
                        focusedContainerColor = ChipColor.containerColor(),
                        unfocusedBorderColor = colorResource(R.color.hint_text_color_default_text_input_layout),
                        focusedBorderColor = hintColor(),
                        focusedLabelColor = ChipColor.chipContentColor(),
                        cursorColor = ChipColor.chipContentColor()
                )
            } else {
                textFieldColors()
            }

    // Every focus change reaches onImeAction as hasFocus and updates isFocused, which is a key of
    // the validation effect.
    val textFieldModifier = modifier.fillMaxWidth().onFocusEvent { focusState ->
        isFocused.value = focusState.isFocused
        onImeAction?.invoke(focusState.hasFocus)
    }

    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Non-digits are stripped before the value goes up; in the when below a reset wins over an
        // edit, and an edit wins over a format-only change.
        OutlinedTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    val oldDigitsOnly = value.filter { it.isDigit() }
                    val newDigitsOnly = newValue.text.filter { it.isDigit() }

                    // A selection at 0 on a non-empty value is treated as a keyboard reset or
                    // autocomplete event, not a real cursor move.
                    val isKeyboardReset = newValue.selection.start == 0 && value.isNotEmpty()
                    val isUserEditing = newDigitsOnly != oldDigitsOnly
                    val isInternalFormat =
                            (oldDigitsOnly.isNotEmpty() &&
                                    oldDigitsOnly.length <= maxLength &&
                                    newDigitsOnly.length == oldDigitsOnly.length)

                    // Preserve selection based on context
                    cursorPosition.value =
                            when {
                                // For example, with value 0171 a callback reporting selection 0
                                // keeps the stored cursor even if the digits changed.
                                isKeyboardReset -> cursorPosition.value
                                // Typing 5 after 0171 gives digits 01715, which differ, so the
                                // field's own selection, such as 5 to 5, is stored.
                                isUserEditing -> newValue.selection.start to newValue.selection.end
                                // If only non-digits changed, say 0171 became 0171-, the cursor
                                // goes to 4, the end of the digits.
                                isInternalFormat -> oldDigitsOnly.length to oldDigitsOnly.length
                                else -> cursorPosition.value
                            }

                    onValueChange(newDigitsOnly)
                },
                modifier = textFieldModifier,
                textStyle = style,
                trailingIcon = trailingIcon,
                label = placeHolder,
                visualTransformation = digitTransformation,
                keyboardOptions =
                        KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Next
                        ),
                maxLines = 1,
                shape = RoundedCornerShape(12.dp),
                isError = hasError,
                colors = customTextFieldColor
        )

        // The row shows only with an error or a valid number; Crossfade swaps the error text and
        // the confirmation row on hasError.
        AnimatedVisibility(
                visible = hasError || isValid,
        ) {
            Crossfade(targetState = hasError, label = "") { errorHappened ->
                if (errorHappened && !errorMessage.value.isNullOrBlank()) {
                    ErrorText(
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            errorMessage = errorMessage.value ?: ""
                    )
                } else {
                    if (isValid) {
                        LooksGoodRow(modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
                    }
                }
            }
        }
    }

    // Validates the number whenever the value or the focus changes
    LaunchedEffect(value, isFocused.value) {
        // Validation runs when the field is focused or holds text; an unfocused empty field just
        // has its error cleared.
        if (isFocused.value || value.isNotBlank()) {
            if (!value.isValidBdPhone()) {
                errorMessage.value = context.getString(R.string.msisdn_number_not_valid)
            } else errorMessage.value = null

            // If the caller feeds this normalized text back as a different value, the key changes
            // and the effect runs again until normalization leaves it unchanged.
            onValueChange(value.normalizeBdPhone())

            // errorMessage was set just above, so onValidMsisdn receives null for an invalid
            // number and the normalized form otherwise.
            if (!errorMessage.value.isNullOrBlank()) onValidMsisdn(null)
            else onValidMsisdn(value.normalizeBdPhone())
        } else errorMessage.value = null
    }
}
