/*
 * Runs the shared OTP entry flow. It asks for an OTP on entry, counts down the expiry and the
 * resend wait from the latest send answer, and collects the code to submit it. Sending and
 * resending go through one local request helper. That helper stores the answer and clears the
 * error, or hands the failure to handleOtpFailure. Each new answer restarts the countdown effect,
 * which feeds the description text and the resend label. The otpValue and otpError states may come
 * from the caller, so it can read or clear them from outside.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toCommonError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** Whole seconds from now until [epochMillis]; 0 once it has passed. */
fun secondsUntil(epochMillis: Long): Long =
    ((epochMillis - System.currentTimeMillis()) / 1000).coerceAtLeast(0)

/**
 * The JVM name is needed because this extension and the top-level secondsUntil(Long) would
 * otherwise compile to the same static signature.
 */
@JvmName("secondsUntilExt")
fun Long.secondsUntil(): Long = secondsUntil(this)

/** Seconds until the response allows another OTP to be sent, or null when it says nothing. */
fun secondsUntilResend(response: SendOtpResponse?): Int? =
    response?.resendAfter?.let { secondsUntil(it).toInt() }

/**
 * What a failed OTP request does: HTTP 429 (too many requests) goes to [onTooManyAttempts],
 * anything else puts the server message (or the generic failure text) into [otpError].
 */
fun handleOtpFailure(
    e: Exception,
    otpError: MutableState<String?>,
    fallbackMessage: String,
    onTooManyAttempts: (HttpException?, CommonError.Error?) -> Unit
) {
    // The error is parsed before branching, so the 429 callback also gets whatever body the server
    // sent. It is null when nothing can be parsed.
    val error = e.toCommonError()?.error
    // Only an HTTP 429 skips the inline message. Every other exception, including network errors
    // that are not HttpException, ends in otpError.
    if (e is HttpException && e.code() == 429) {
        onTooManyAttempts(e, error)
    } else {
        // With no server message, for example an IOException, the fallback text is shown.
        otpError.value = error?.message ?: fallbackMessage
    }
}

/**
 * The OTP entry screen the OTP flows share. [sendOtp] gives the send-OTP answer the screen starts
 * from (usually the one already received); [resendOtp] asks for a new one (by default [sendOtp]
 * again). The description says where the OTP went and when it expires; once a code was refused
 * ([otpError]) it shows [otpMessage] of the seconds left before a new one may be sent and the number
 * instead (a text; anything else gives the default line); the resend button waits the seconds
 * [resendAfterSeconds] gives (an Int; anything else means no wait). A complete code is handed to [onSubmit]
 * as (phone number, otp, send-OTP answer), at once when [autoSubmit], else on the submit button.
 */
@Composable
fun ReusableOtpScreen(
    modifier: Modifier = Modifier,
    phoneNumber: String?,
    title: String = stringResource(R.string.enter_otp),
    autoFetch: Boolean = false,
    showTopBar: Boolean = true,
    descriptionStyle: TextStyle = MaterialTheme.typography.textSm,
    sendOtp: suspend () -> SendOtpResponse?,
    resendAfterSeconds: (SendOtpResponse?) -> Any? = ::secondsUntilResend,
    otpMessage: ((Int?, String) -> Any?)? = null,
    resendOtp: (suspend () -> SendOtpResponse?)? = null,
    otpError: MutableState<String?> = remember { mutableStateOf(null) },
    isLoading: Boolean = false,
    otpValue: MutableState<String> = remember { mutableStateOf("") },
    onTooManyAttempts: (HttpException?, CommonError.Error?) -> Unit = { _, _ -> },
    onBack: (() -> Unit)? = null,
    onSubmit: (phoneNumber: String, otp: String, sendOtpResponse: SendOtpResponse?) -> Unit,
    autoSubmit: Boolean = true,
    subtitle: String? = null,
    submitButtonText: String = stringResource(R.string.submit),
    showBackButton: Boolean = true,
    showResendOption: Boolean = true,
    showTimer: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // The context is used so strings can be formatted with arguments inside non-composable
    // expressions below.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null phone number becomes "", and that empty value is what both the description and
    // onSubmit receive.
    val number = phoneNumber.orEmpty()
    // The failure text is read here because handleOtpFailure runs in a coroutine, where
    // stringResource cannot be called.
    val failedText = stringResource(R.string.operation_failed)
    // This is the last successful send answer. A failed request leaves the previous answer, and
    // its countdown, in place.
    var response by remember { mutableStateOf<SendOtpResponse?>(null) }
    // The value is null when there is no answer yet or the answer has no expiresAt. In that case
    // no time is shown.
    var expirySeconds by remember { mutableStateOf<Int?>(null) }
    // A value of 0 means a resend is allowed now.
    var resendSeconds by remember { mutableIntStateOf(0) }
    // This is true while a send or resend is in flight, and it keeps the resend button from
    // starting a second request.
    var sending by remember { mutableStateOf(false) }

    // The helper is shared by the first send and every resend. Only success replaces the response
    // and clears the error, and sending is reset in finally so the resend button never stays
    // locked.
    suspend fun request(call: suspend () -> SendOtpResponse?) {
        sending = true
        try {
            response = call()
            otpError.value = null
        } catch (e: Exception) {
            handleOtpFailure(e, otpError, failedText, onTooManyAttempts)
        } finally {
            sending = false
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition, using the sendOtp given at
    // that time, and not again on recomposition.
    LaunchedEffect(Unit) { request(sendOtp) }

    // Both counters run down once a second from what the latest answer says.
    LaunchedEffect(response) {
        // With no answer there is nothing to count. A new answer cancels this loop and starts it
        // again.
        val current = response ?: return@LaunchedEffect
        // Both values are worked out again from the clock each tick instead of being decremented,
        // so a late tick cannot let them drift. For example, expiresAt 95 s ahead gives 95, shown
        // as "01:35".
        while (true) {
            expirySeconds = current.expiresAt?.let { secondsUntil(it).toInt() }
            // A result that is not an Int, null included, counts as 0, so resending is allowed at
            // once.
            resendSeconds = (resendAfterSeconds(current) as? Int) ?: 0
            // The loop stops only when both counts reach zero. A missing expiry counts as zero, so
            // with no expiry and no wait it stops after the first pass.
            if ((expirySeconds ?: 0) <= 0 && resendSeconds <= 0) break
            delay(1000)
        }
    }

    // The submit always sends the current answer, so the caller sees the latest resend's data.
    val submit: (String) -> Unit = { otp -> onSubmit(number, otp, response) }
    // For example, with a wait of 42 s left, or during a request, or while the caller is loading,
    // the resend has no click handler.
    val canResend = showResendOption && !sending && !isLoading && resendSeconds <= 0
    // The custom text is used only while an error is shown and otpMessage returns a String.
    // Otherwise, including a null otpMessage, the standard line is used.
    val description = otpError.value?.let { otpMessage?.invoke(resendSeconds, number) as? String }
        ?: if (showTimer && expirySeconds != null) {
            context.getString(R.string.otp_sent_to_msg, number, formatTime(expirySeconds ?: 0))
        } else {
            // With the timer hidden or no expiry known, the time argument of the same string is
            // left empty.
            context.getString(R.string.otp_sent_to_msg, number, "")
        }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (showTopBar) {
                // When onBack is null, TopAppBar is called without onNavigate, so its own default
                // navigation applies.
                if (onBack != null) {
                    TopAppBar(showBack = showBackButton, title = title, onNavigate = onBack)
                } else {
                    TopAppBar(showBack = showBackButton, title = title)
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's content is drawn first, above the subtitle and description.
            content()
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.textSmBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp)
                )
            }
            Text(
                text = description,
                style = descriptionStyle,
                color = hintColor(),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 24.dp)
            )
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 34.dp)) {
                // An invalid or partial code empties otpValue, which turns the submit button off.
                // A valid code clears the error and is submitted at once when autoSubmit is set
                // and the caller is not loading.
                OtpComposable2(
                    modifier = Modifier.fillMaxWidth(),
                    autoFetch = autoFetch,
                    onInvalidOtp = { otpValue.value = "" },
                    onValidOtp = { otp, _ ->
                        otpValue.value = otp
                        otpError.value = null
                        if (autoSubmit && !isLoading) submit(otp)
                    },
                    isError = otpError.value != null
                )
                // A blank but non-null error still marks the OTP field, yet shows no text under
                // it.
                val error = otpError.value
                if (!error.isNullOrBlank()) {
                    ErrorText(errorMessage = error, modifier = Modifier.padding(top = 8.dp))
                }
            }
            Row(
                modifier = Modifier.padding(top = 32.dp, start = 34.dp, end = 34.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // When showResendOption is false, the row holds only the submit button.
                if (showResendOption) {
                    // The request is launched in the composition's scope and falls back to sendOtp
                    // when no resendOtp is given.
                    TextCta(
                        modifier = Modifier.weight(.5f).height(40.dp),
                        onClick = if (canResend) {
                            { scope.launch { request(resendOtp ?: sendOtp) } }
                        } else null
                    ) {
                        // While a wait remains and the timer shows, the label gets the time
                        // appended; for example, 42 s gives "(00:42)".
                        val label = stringResource(R.string.resend_code)
                        Text(
                            if (showTimer && resendSeconds > 0) "$label (${formatTime(resendSeconds)})" else label,
                            style = MaterialTheme.typography.textSmBold,
                            maxLines = 1
                        )
                    }
                }
                // Submission needs a stored complete code and an idle caller, and the button
                // passes exactly the code held in otpValue.
                val otp = otpValue.value
                PrimaryCtaButton(
                    modifier = Modifier.weight(.5f).height(40.dp),
                    onClick = if (otp.isNotEmpty() && !isLoading) {
                        { submit(otp) }
                    } else null
                ) {
                    Text(submitButtonText, style = MaterialTheme.buttonTextStyle(), maxLines = 1)
                }
            }
        }
    }
}
