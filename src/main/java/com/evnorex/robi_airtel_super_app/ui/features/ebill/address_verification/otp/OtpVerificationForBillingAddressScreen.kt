/*
 * Shows the OTP step that confirms a billing-address change and reacts to its outcome. Submitting
 * a code goes through OtpSubmitAction into a shared consumer. An effect watches the consumer's
 * state and moves to the success route with the result. The same consumer's loading flag drives a
 * centred progress overlay drawn over the OTP content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.otp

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
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeLandingLambda
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun OtpVerificationForBillingAddressScreen(
    phoneNumber: String,
    billingAddressUpdatePayload: BillingAddressUpdatePayload?,
    sendOtpResponse: SendOtpResponse?,
    viewModel: BillingAddressViewModel = hiltViewModel(),
) {

    val activity = findActivity()
    // In inspection mode there is no controller, so the safe-call navigate below does nothing.
    val navController = if (isInspectionMode()) null
    else currentNavHostController()

    val consumer = autoUserActionConsumer<BillingAddressUpdateResponse>()

    // Observe success
    LaunchedEffect(consumer.state.value) {
        // Because the effect is keyed on this value, it reruns each time a new result arrives. A
        // null value means nothing has completed yet, so no navigation happens.
        val result = consumer.state.value
        if (result != null) {
            navController?.navigate(
                EBillRoute.BillingAddressUpdateSuccessRoute(result)
            )
        }
    }


    Box(Modifier.fillMaxSize()) {
        // The wrapper passes its too-many-attempts callback in as `it`. The OTP screen fires it
        // through onTooManyAttempts. Auto-fetch is off, and sendOtp only hands back the response
        // this screen was given.
        ReusableTooManyAttemptsScreen(
            title = stringResource(R.string.ebill_billing_update_address_title),
            mainContent = {
                ReusableOtpScreen(
                    modifier = Modifier.fillMaxSize(),
                    phoneNumber = phoneNumber,
                    title = stringResource(R.string.ebill_billing_update_address_title),
                    autoFetch = false,
                    sendOtp = { sendOtpResponse },
                    resendAfterSeconds = remember { AutoRechargeLandingLambda(18) },
                    otpMessage = remember(activity) { OtpErrorMessageFunction(activity, 1) },
                    onTooManyAttempts = it,
                    onSubmit = remember(consumer, billingAddressUpdatePayload, viewModel) {
                        // The handler is rebuilt only when the consumer, payload or view model
                        // changes. Otherwise the same instance survives recomposition.
                        OtpSubmitAction(consumer, billingAddressUpdatePayload, viewModel)
                    },
                    subtitle = stringResource(R.string.ebill_billing_update_address_otp_title),
                )
            },
        )


        // Loading overlay
        if (consumer.loadingState.value) {
            // Declared after the OTP content inside the Box, so it draws on top of it while
            // loading.
            CommonProgressComposable(
                modifier = Modifier.align(Alignment.Center),
            )
        }

    }
}
