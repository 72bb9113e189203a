/*
 * Shows the OTP entry step for subscribing an email address to roaming bills, inside a
 * too-many-attempts container whose content is handed to the OTP screen as its onTooManyAttempts
 * callback. The OTP reference data arrives already fetched as sendOtpData. Submission goes through
 * VerifyOtpAction, which binds the verify call to the shared consumer. When that consumer's state
 * holds a non-null verify response, a launched effect navigates to the email subscription success
 * route with the response message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.otp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RoamingSuccessNavLambda
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun OtpVerificationForRoamingBillEmailSubscriptionScreen(
    flag: Boolean,
    email: String,
    sendOtpData: SendOtpResponse?,
    viewModel: RoamingBillViewModel = hiltViewModel(),
){

    val activity = findActivity()
    // There is no nav controller in inspection mode, so the safe-call navigate below is skipped
    // there.
    val navController = if (isInspectionMode()) null else currentNavHostController()
    val autoUserActionConsumerState = autoUserActionConsumer<VerifyOtpResponseForActivatingEmail>()

    // Keyed on the consumer's current value, so the effect runs again each time a new verify
    // response arrives; a null value does nothing.
    LaunchedEffect(autoUserActionConsumerState.state.value) {
        autoUserActionConsumerState.state.value?.let{
            // A null message is replaced by an empty string before the route is built.
            navController?.navigate(
                RoamingBillRoute.EmailSubscriptionSuccessRoute(
                    info = it.message ?: ""
                )
            )
        }
    }

    ReusableTooManyAttemptsScreen(
        title = stringResource(R.string.too_many_attempts_exceeded)
    ) { infoContent ->

        val otpReferenceIdLambda = remember(sendOtpData) {
            // Returns the sendOtpData given to this screen instead of requesting an OTP, and
            // remember rebuilds it only when sendOtpData changes.
            suspend {
                sendOtpData
            }
        }
        ReusableOtpScreen(
            modifier = Modifier.fillMaxSize(),
            phoneNumber = email,
            title = stringResource(R.string.too_many_attempts_exceeded),
            autoFetch = false,
            sendOtp = otpReferenceIdLambda,
            resendAfterSeconds = remember { RoamingSuccessNavLambda(6) },
            otpMessage = remember(activity) { OtpErrorMessageFunction(activity, 0) },
            onTooManyAttempts = infoContent,

            onSubmit = remember(autoUserActionConsumerState, viewModel) {
                // Remembered against the consumer and view model, so recomposition keeps the same
                // submit handler unless either of them changes.
                VerifyOtpAction(autoUserActionConsumerState, viewModel)
            },

            subtitle = stringResource(R.string.enter_the_otp_has_been_sent_to),

            isLoading = false,
        )

    }
}
