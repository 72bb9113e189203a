/*
 * Renders a reusable one-time-code screen: an optional top bar, a caller-supplied header, a
 * centred HTML description, a code field with an error line, and a row holding resend and submit
 * actions. The caller owns otpState, which holds an error message, where null means no error. The
 * screen clears that error whenever the code field reports a valid or invalid entry. The last
 * valid code is kept in local remembered state, sent through onOtpChange as it arrives, and handed
 * to onSubmit when submit is pressed.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp


import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

@Composable
fun ReusableOtpUI(
    modifier: Modifier,
    appBarTitle: String?,
    showTitle: Boolean,
    showAppBar: Boolean,
    description: String,
    descriptionStyle: TextStyle,
    otpState: MutableState<String?>,
    onSubmit: ((String) -> Unit)?,
    onResend: (() -> Unit)?,
    otpEnabled: Boolean,
    submitButtonText: String,
    resubmitButtonText: String,
    onOtpChange: (String, String) -> Unit,
    headerContent: @Composable () -> Unit

){

    Scaffold(
        modifier = modifier,
        topBar = {
            if(showAppBar) {
                // A null appBarTitle falls back to an empty title rather than hiding the bar,
                // which only showAppBar controls.
                TopAppBar(
                    showBack = true,
                    title = appBarTitle ?: ""
                )
            }
        }
    ) { paddingValues ->

        val scrollState = rememberScrollState()
        // Insets and the Scaffold padding are applied before verticalScroll, so they stay outside
        // the scrolling content while the form itself can scroll.
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .padding(paddingValues).verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Despite its name, this holds the last code reported valid by the field, or null once
            // the field reports an invalid entry; submit reads it at click time.
            var showWrongOTP = remember { mutableStateOf<String?>(null) }
            // The extra 20dp top gap applies only when the app bar is shown.
            val basePadding = if (showAppBar) 20.dp else 0.dp
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = basePadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Custom header content
                headerContent()


                // Description
                HtmlText(
                    color = hintColor(),
                    modifier = Modifier
                        .padding(horizontal = 28.dp)
                        .padding(top = 32.dp, bottom = 32.dp),
                    style = descriptionStyle,
                    textAlign = TextAlign.Center,
                    text = description
                )

                // OTP Input Section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 34.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Any non-null value marks the field as an error, but the message below
                    // appears only when it is non-blank, so an empty string gives an error state
                    // with no text.
                    val showError = otpState.value != null

                    // Both callbacks are remembered with keys so they are rebuilt when otpState or
                    // onOtpChange change; showWrongOTP is remembered in this composition, so the
                    // lambdas keep pointing at the same state.
                    OtpComposable2(
                        modifier = Modifier.fillMaxWidth(),
                        isError = showError,
                        onInvalidOtp = remember(otpState) {
                            {
                                // An invalid entry clears both the stored code and any shown
                                // error, so submit loses its code until a valid one arrives again.
                                showWrongOTP.value = null
                                otpState.value = null
                            }
                        },
                        onValidOtp = remember(otpState, onOtpChange) {
                            { otp: String, isAutoFilled: Boolean ->
                                showWrongOTP.value = otp
                                // The auto-fill flag is passed as the string "true" or "false",
                                // not as a Boolean.
                                onOtpChange(otp, isAutoFilled.toString())
                                // A fresh valid code clears any earlier error message from the
                                // caller.
                                otpState.value = null
                            }
                        }
                    )
                    // Error message
                    AnimatedVisibility(visible = !otpState.value.isNullOrBlank()) {
                        ErrorText(
                            errorMessage = otpState.value ?: "",
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                }

                // Action Buttons
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 32.dp, start = 34.dp, end = 34.dp)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // onResend is passed through as is, so a null callback gives the resend action
                    // no handler.
                    TextCta(
                        onClick = onResend,
                        modifier = Modifier.weight(.5f).padding(end = 8.dp).height(40.dp)
                    ) {
                        // The label uses the secondary colour only when a resend handler exists;
                        // otherwise the colour is left unspecified.
                        Text(
                            resubmitButtonText,
                            color = if (onResend != null) colorResource(id = R.color.colorSecondary) else Color.Unspecified,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.textSmBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }


                    // The click handler is built once per onSubmit, but takeIf is checked on every
                    // recomposition, so the button gets a null handler while no code is stored or
                    // onSubmit is null.
                    PrimaryCtaButton(
                        onClick = remember(onSubmit) {
                            {

                                // The stored code is read when the button is clicked, not when the
                                // lambda is built. For example, if the field reports "1234",
                                // onSubmit receives "1234".
                                if (!showWrongOTP.value.isNullOrEmpty() && onSubmit != null){
                                    onSubmit(showWrongOTP.value.toString())
                                } else {
                                    // This branch runs if the stored code is null or empty at
                                    // click time, and it calls onSubmit with an empty string when
                                    // a handler exists.
                                    onSubmit?.invoke("")
                                }
                                // Ending with Unit fixes the lambda's result type as Unit.
                                Unit
                            }
                        }.takeIf { !showWrongOTP.value.isNullOrEmpty() && onSubmit != null },
                        modifier = Modifier.weight(.5f).padding(start = 8.dp).height(40.dp)
                    ) {
                        // The label is limited to one line and ends with an ellipsis, so a long
                        // submit text cannot make this button taller than its fixed 40dp.
                        Text(
                            submitButtonText,
                            style = MaterialTheme.buttonTextStyle(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

        }
    }
}
