/*
 * Renders a numeric OTP entry as a row of bordered boxes drawn over a single hidden
 * BasicTextField, and reports each change to the caller as valid or invalid. The text comes from
 * typing or, when autoFetch is on, from the SMS code flow, which reseeds the field whenever it
 * emits. The decoration box draws one box per digit, colours its border from error, validity and
 * focus state, and places BlinkingCursor at the caret. A LaunchedEffect rechecks the value after
 * every change and calls onValidOtp or onInvalidOtp.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp


import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.smsRetrieverFlow
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

@Composable
fun BlinkingCursor() {
    val transition = rememberInfiniteTransition(label = "")
    val alpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Reverse),
        label = ""
    )
    // Alpha runs linearly from 0 to 1 in 500 ms and then back, so it is below 0.5 for the last 250
    // ms of each fall and the first 250 ms of each rise: the bar shows for about 500 ms, then
    // hides for about 500 ms.
    if (alpha < 0.5f) {
        Text("|", style = MaterialTheme.headlineTextStyle())
    }
}

@Composable
fun OtpComposable2(
    modifier: Modifier = Modifier,
    otpFieldCount: Int = 6,
    autoFetch: Boolean = false,
    onInvalidOtp: () -> Unit = {},
    onValidOtp: (String, Boolean) -> Unit,
    isError: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The collected state is null until the flow emits. The inspection and non-auto branches
        // hold a fixed empty string, which never equals a full code, so isAutoComplete stays false
        // there.
        val smsCode: State<String?> = if (autoFetch) {
            if (isInspectionMode()) {
                remember { mutableStateOf("") }
            } else {
                val context = LocalContext.current
                // Remembered so that recomposition reuses one flow instead of building a new one
                // on each pass.
                val smsFlow = remember { context.smsRetrieverFlow() }
                smsFlow.collectAsStateWithLifecycle(initialValue = null)
            }
        } else remember {
            mutableStateOf("")
        }
        //Maintaining State
        val textFieldValue = remember(smsCode.value) {
            // Keyed on the SMS code, so each new emission discards whatever was typed and puts the
            // code in its place, with the caret after its last character.
            val otpFilled = smsCode.value
            mutableStateOf(
                TextFieldValue(
                    text = otpFilled.orEmpty(),
                    selection = TextRange(otpFilled?.length.intOrZero())
                )
            )
        }
        // Set only by the validation effect below. While true, every box border uses the valid
        // colour unless isError takes precedence.
        val isOtpValid = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        // Box highlighting and the cursor need both this flag and the caret position, so an
        // unfocused field shows neither.
        val isFocused = remember { mutableStateOf(false) }
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { updatedValue ->
                if (updatedValue.text.length <= otpFieldCount) {
                    // Input longer than otpFieldCount is dropped rather than cut short, so a paste
                    // longer than the box count is ignored entirely. Non-digit characters are kept
                    // and only fail validation later.
                    textFieldValue.value = updatedValue
                }
            },
            modifier = Modifier.onFocusEvent { some ->
                isFocused.value = some.isFocused
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val value = textFieldValue.value.text
                    // The caret box is the first empty one: with the text "123", index 3 gets the
                    // 2 dp border and the cursor.
                    for (index in 0 until otpFieldCount) {
                        //Watching for Caret changes
                        val focused = value.length == index
                        textFieldColors()
                        val indicatorWidth = if (focused) 2f else 1f
                        // The border colour goes by priority: error first, then valid, then the
                        // focused caret box, then the theme default. Keying on the focus flag
                        // restarts this group whenever focus changes.
                        val lineColor = key(isFocused.value) {
                            if (isError)
                            //When error occurs
                                colorResource(R.color.textFieldBorderError)
                            else if (isOtpValid.value)
                            //when OTP is valid
                                colorResource(R.color.textFieldBorderValid)
                            else if (focused && isFocused.value) //when focusing the field
                                colorResource(R.color.textFieldBorderFocused)
                            else //field border default
                                colorResource(R.color.textFieldBorderDefault).let {
                                    //If dark theme different color
                                    if (isDarkTheme())
                                        colorResource(R.color.textFieldBorderLight)
                                    else it
                                }
                        }
                        //OTP Box UI
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(0.92727274f)
                                .border(
                                    width = indicatorWidth.dp,
                                    color = lineColor,
                                    shape = RoundedCornerShape(4.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Boxes past the end of the text show an empty string.
                                val char = value.getOrNull(index)?.toString()?.localizeToAppLocale() ?: ""
                                Text(char, style = MaterialTheme.headlineTextStyle())
                                //Manual setup of the Blinking cursor
                                if (focused && isFocused.value ||
                                    index == otpFieldCount - 1 &&
                                    isFocused.value &&
                                    value.length == otpFieldCount
                                ) {
                                    // When every box is filled, no index equals the text length,
                                    // so the second condition keeps the cursor in the last box
                                    // while the field is focused.
                                    BlinkingCursor()
                                }
                            }
                        }
                    }
                }
            },
        )
        val fullOtp = textFieldValue.value
        // Keyed on the whole TextFieldValue, so changes to the selection alone also rerun it. The
        // first composition, with empty text, reports onInvalidOtp straight away.
        LaunchedEffect(fullOtp) {
            val otp = textFieldValue.value.text
            //Validating OTP
            if (otp.toIntOrNull() != null && otp.all { it.isDigit() } && otp.length == otpFieldCount) {
                // Reached only when the text is all digits and exactly otpFieldCount long. Focus
                // is cleared without force before the code is reported.
                focusManager.clearFocus(false)
                isOtpValid.value = true
                // The code counts as auto-completed only when it exactly matches the latest SMS
                // value.
                val isAutoComplete = otp == smsCode.value
                onValidOtp(otp, isAutoComplete)
            } else {
                isOtpValid.value = false
                onInvalidOtp()
            }
        }
    }
}
