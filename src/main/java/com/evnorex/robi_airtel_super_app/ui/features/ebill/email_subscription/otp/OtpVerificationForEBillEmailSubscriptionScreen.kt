/*
 * Shows the OTP entry step of e-bill email activation and moves to the success route once
 * verification returns a result. The OTP UI sits inside a wrapper that handles too many attempts.
 * Each submit goes to VerifyOtpAction, which runs the request through the same consumer this
 * screen reads. That consumer's result state decides navigation, and its loading state decides
 * whether a centered progress indicator covers the form.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeLandingLambda
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun OtpVerificationForEBillEmailSubscriptionScreen(
    phoneNumber: String,
    sendOtpResponse: SendOtpResponse,
    viewModel: EBillEmailSubscriptionViewModel = hiltViewModel(),
) {
    val context = findActivity()
    // In preview or inspection mode there is no nav host, so navController is null and the later
    // navigate call does nothing.
    val navController = if (isInspectionMode()) null else currentNavHostController()
    // The consumer is shared with VerifyOtpAction, so a result or loading change from a submit
    // recomposes this screen.
    val uac = autoUserActionConsumer<VerifyOtpResponseForActivatingEmail>()
    val submitOtpActionState = uac.state
    // Reading the value here keys the LaunchedEffect, so the effect runs again each time the
    // result changes, and a null result does nothing.
    val postOtpValue = submitOtpActionState.value
    // Once OTP verification yields a response, move on to the success screen
    LaunchedEffect(postOtpValue) {
        submitOtpActionState.value?.let {
            navController?.navigate(
                EBillRoute.EmailSubscriptionSuccessRoute(
                    info = it.message ?: ""
                )
            )
        }
    }

    Box(Modifier.fillMaxSize()) {

        // The wrapper hands its too-many-attempts callback to this content as it, and that
        // callback is passed on as onTooManyAttempts.
        ReusableTooManyAttemptsScreen(
            title = stringResource(R.string.enter_otp)
        ) {
            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = phoneNumber,
                title = stringResource(R.string.enter_otp),
                false,
                subtitle = stringResource(R.string.verify_the_activation),
                sendOtp = { sendOtpResponse },
                resendAfterSeconds = remember { AutoRechargeLandingLambda(19) },
                otpMessage = remember(context) { OtpErrorMessageFunction(context, 2) },
                onTooManyAttempts = it,
                onSubmit = remember(uac, viewModel) { VerifyOtpAction(uac, viewModel) }
            )

        }


        // Drawn after the OTP content in the Box, so the indicator sits on top of it while the
        // consumer is loading.
        if (uac.loadingState.value) CommonProgressComposable(
            modifier = Modifier.align(Alignment.Center),
        )
    }

}
