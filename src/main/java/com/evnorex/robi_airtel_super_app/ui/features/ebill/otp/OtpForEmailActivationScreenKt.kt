/*
 * Shows the e-bill e-mail activation OTP screen, wrapped in a too-many-attempts guard. The
 * send-OTP response comes in from the caller, so the reusable OTP screen gets it with fetching and
 * auto-submit turned off. On submit, the code is checked by the roaming or regular verifier on the
 * view model, run through an action consumer. When the consumer's state holds a response, an
 * effect navigates to the success route with the server's message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.otp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ScreenContainer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isPreview

@Composable
fun OtpForEmailActivationScreen(
    modifier: Modifier = Modifier,
    isRoaming: Boolean,
    email: String,
    sendOtpData: SendOtpResponse?,
    viewModel: EBillViewModel = hiltViewModel(),
) {
    val activity = findActivity()
    // In previews there is no nav host, so navController is null and the success navigation below
    // is skipped.
    val navController = if (isPreview()) null else currentNavHostController()
    // The consumer runs in the view model's scope, so an in-flight verification is tied to the
    // view model rather than to this composition.
    val submitOtpConsumer = autoUserActionConsumer<VerifyOtpResponseForActivatingEmail>(
        scope = viewModel.viewModelScope
    )
    val submitOtpActionState = submitOtpConsumer.state

    // Move on to the success screen once the OTP has been verified.
    LaunchedEffect(submitOtpActionState.value) {
        // A null state means nothing has been verified yet, and a response with no message
        // navigates with an empty string.
        submitOtpActionState.value?.let { response ->
            navController?.navigate(EBillRoute.AddEmailActivationSuccessRoute(response.message ?: ""))
        }
    }

    ScreenContainer(modifier) {
        ReusableTooManyAttemptsScreen(title = stringResource(R.string.e_bill_email_activation)) { onTooManyAttempts ->
            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = email,
                title = stringResource(R.string.e_bill_email_activation),
                autoFetch = false,
                sendOtp = { sendOtpData },
                onBack = { activity?.finish() },
                onTooManyAttempts = onTooManyAttempts,
                onSubmit = { phoneNumber, otp, _ ->
                    submitOtpConsumer.execute {
                        // Without a send response the reference id falls back to an empty string,
                        // and verification is still attempted.
                        val referenceId = sendOtpData?.referenceId ?: ""
                        // Roaming users are verified through a separate flow.
                        if (isRoaming) {
                            viewModel.roamingOtpVerifier.verifyOtp(referenceId, phoneNumber, otp)
                        } else {
                            // phoneNumber is the value the OTP screen hands back, and that screen
                            // was given the e-mail address as its phone number.
                            viewModel.otpVerifier.verifyOtp(referenceId, phoneNumber, otp)
                        }
                    }
                },
                submitButtonText = stringResource(R.string.verify),
                autoSubmit = false,
            )
        }
    }
}
