/*
 * Shows the e-bill email activation screen. On first entry it loads the current e-bill status and
 * stored email, then lets the user edit the address with live validation and requests an email OTP
 * for it. The isRoaming flag picks the roaming or the domestic repository for both calls and is
 * passed on to the OTP route. One action consumer drives the loader and keeps the status response.
 * A second consumer sends the OTP, reports too-many-attempts through the wrapping screen, and its
 * resulting session triggers navigation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rememberNavHelper

import retrofit2.HttpException

@Composable
fun EmailActivationScreen(
    isRoaming: Boolean,
    viewModel: EBillViewModel = hiltViewModel()
) {
    val navController = rememberNavHelper()

    // Remember saved state for the email input
    var email by rememberSaveable { mutableStateOf("") }
    // These two flags use plain remember, so they reset to false when the activity is recreated
    // while the email survives; the else branch of the effect below rebuilds them from the saved
    // email.
    var isError by remember { mutableStateOf(false) }
    var isButtonEnabled by remember { mutableStateOf(false) }

    // Saveable so the status request is made once per screen instance, not again after a
    // configuration change.
    var hasFetchedEBillStatus by rememberSaveable { mutableStateOf(false) }

    // Track the initial fetching state to show the loader.
    var isFetching by remember { mutableStateOf(false) }

    // autoUserActionConsumer to handle user actions
    val eBillStatusConsumer = autoUserActionConsumer(
        onLoading = { isFetching = it },
    )

    // Keyed on Unit, this runs each time the screen enters composition, including after
    // recreation.
    LaunchedEffect(Unit) {
        if (!hasFetchedEBillStatus) {
            /** The status is fetched only on first load; later runs of this effect just re-validate the email */
            hasFetchedEBillStatus = true
            // The flag is set before the request starts, so a failed fetch is not retried by this
            // effect; the block's return value becomes eBillStatusConsumer.state, read later for
            // the status switch.
            eBillStatusConsumer.consume {
                val response = if (isRoaming) viewModel.roamingEBillRepository.getEBillStatus() else viewModel.eBillRepository.getEBillStatus()
                response?.apply {
                    // The fetched address replaces whatever is in the field, and the flags are
                    // then derived from it.
                    email = this.email.toString()
                    // Same three-way rule as on edit: "" gives no error and a disabled button;
                    // text that isValidEmail rejects gives an error and a disabled button; an
                    // accepted address clears the error and enables the button.
                    when {
                        email.isBlank() -> {
                            isError = false
                            isButtonEnabled = false
                        }

                        isValidEmail(email).not() -> {
                            isError = true
                            isButtonEnabled = false
                        }

                        else -> {
                            isError = false
                            isButtonEnabled = true
                        }
                    }
                }
                // Returning the response, even null, is what stores it as the consumer's state.
                response
            }
        } else {
            // Re-entry path: no network call, only the validation flags are recomputed from the
            // restored email.
            when {
                email.isBlank() -> {
                    isError = false
                    isButtonEnabled = false
                }

                isValidEmail(email).not() -> {
                    isError = true
                    isButtonEnabled = false
                }

                else -> {
                    isError = false
                    isButtonEnabled = true
                }
            }
        }
    }

    // The content lambda receives showTooManyAttempts, which the OTP consumer calls when its limit
    // is hit.
    ReusableTooManyAttemptsScreen(
        modifier = Modifier.fillMaxSize(),
        toolbarTitle = stringResource(R.string.e_bill),
    ) { showTooManyAttempts ->
        // Track the "Too Many Attempts" subtitle text
        var tooManyAttemptsMessage by remember { mutableStateOf<String?>(null) }
        // Address the current OTP session was requested for.
        var otpEmail by rememberSaveable { mutableStateOf("") }

        // autoUserActionConsumer to handle Send OTP action
        val sendOtpConsumer = autoUserActionConsumer(
            exceptions = hashSetOf(HttpException::class),
            scope = viewModel.viewModelScope,
            onTooManyAttemptsActivated = { title, message ->
                tooManyAttemptsMessage = message
                showTooManyAttempts(title, message)
            }
        )

        // Keyed on the OTP session, so navigation fires when a new session value arrives, not on
        // every recomposition. It uses otpEmail, which is set in the same consume block that
        // produced the session.
        LaunchedEffect(sendOtpConsumer.state.value) {
            sendOtpConsumer.state.value?.let { session ->
                navController.navigate(
                    EBillRoute.EmailActivationOtpRoute(
                        otpEmail,
                        session,
                        isRoaming
                    )
                )
            }
        }

        Scaffold(
            topBar = {},
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { innerPadding ->
            // Show the loader while the initial state is fetching.
            if (isFetching) {
                // Full-screen centred spinner that replaces the form while the status request is
                // loading.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CommonProgressComposable()
                }
            } else {
                // Falls back to false when the status request has not returned a response,
                // returned null, or the response has no status.
                val eBillStatus = eBillStatusConsumer.state.value?.status ?: false

                // Display the Email form once the fetching is complete.
                EmailActivationForm(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 28.dp),
                    email = email,
                    onEmailChange = { updatedEmail ->
                        /** setting default message back to null */
                        tooManyAttemptsMessage = null
                        email = updatedEmail

                        /** checking for error in real time */
                        when {
                            // Runs on every keystroke. A blank field is not flagged as an error
                            // but still disables the button. The subtitle was cleared just above,
                            // so a too-many-attempts message disappears once the user edits the
                            // address.
                            updatedEmail.isBlank() -> {
                                isError = false
                                isButtonEnabled = false
                            }

                            // Invalid, non-blank text both shows the error and blocks sending.
                            !isValidEmail(updatedEmail) -> {
                                isError = true
                                isButtonEnabled = false
                            }

                            else -> {
                                // Only an address accepted by isValidEmail enables the send
                                // action, so onAction never sees a blank or rejected email from
                                // this path.
                                isError = false
                                isButtonEnabled = true
                            }
                        }
                    },
                    isError = isError,
                    subtitle = tooManyAttemptsMessage,
                    isButtonEnabled = isButtonEnabled,
                    isStatusEnabled = eBillStatus,
                    onAction = {
                        val requestedEmail = email
                        // Request the email OTP from the roaming or the domestic API
                        sendOtpConsumer.consume {
                            // Uses the email at click time; it is kept with the response so the
                            // navigation above opens the OTP screen for that same address.
                            (if (isRoaming) viewModel.roamingEBillRepository.sendOtp(requestedEmail)
                            else viewModel.eBillRepository.sendOtp(requestedEmail)).also { otpEmail = requestedEmail }
                        }
                    }
                )
            }
        }
    }
}
