/*
 * Shows the OTP entry step of roaming activation inside a too-many-attempts wrapper, and opens the
 * roaming payment route once the submit consumer's state turns non-null. The OTP screen's submit
 * callback hands the code to OtpSubmitHandler, which binds verification to the same consumer whose
 * state this screen watches. That consumer is the link between submitting and navigating. A
 * remembered loading flag, passed to the consumer's onLoading hook, controls a progress indicator
 * composed after the OTP content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.otp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.NavArgumentBinder
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.StateUpdater
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

/**
 * email is shown in the phone number slot of the OTP screen and is also sent, with the amount and
 * unit, to the payment route; sendOtpData may be null.
 */
@Composable
internal fun OtpForRoamingActivationScreen(
    modifier: Modifier,
    email: String,
    minimumPayableAmount: Int,
    payableUnit: String,
    sendOtpData: SendOtpResponse?,
    viewModel: RoamingActivationViewModel = hiltViewModel(),
) {
    val activity = findActivity()
    val isPreview = isInspectionMode()
    // In preview or inspection mode no nav controller is looked up, so the safe-call navigate
    // below does nothing there.
    val navController = if (isPreview) null else currentNavHostController()
    // Remembered so the flag survives recomposition; it is handed to StateUpdater for the
    // consumer's onLoading hook and read at the overlay check.
    val showProgressLoader = remember { mutableStateOf(false) }

    // The onLoading callback is remembered once, so the consumer keeps the same StateUpdater bound
    // to showProgressLoader across recompositions.
    val consumer = autoUserActionConsumer(
        onLoading = remember { StateUpdater(showProgressLoader, 2) as (Boolean) -> Unit },
    )
    // State of the consumer that OtpSubmitHandler binds verification to; the effect below reacts
    // when it changes.
    val submitOtpActionState = consumer.state

    // Navigate to payment once OTP verification has produced a result
    LaunchedEffect(submitOtpActionState.value) {
        // Null means no result yet, so the first composition does not navigate; keying on the
        // value reruns the check each time it changes.
        if (submitOtpActionState.value != null) {
            // Running inside the effect means one navigate per distinct state value rather than
            // one per recomposition.
            navController?.navigate(
                RoamingRoute.PaymentInitiatorForRoamingActivationRoute(
                    minimumPayableAmount,
                    payableUnit,
                    email
                )
            )
        }
    }


    SimpleBox(modifier = modifier) {
        // The submit handler is re-created only when consumer or viewModel changes, and the
        // message function only when activity changes; sendOtp just returns the response already
        // received.
        ReusableTooManyAttemptsScreen(
            title = stringResource(R.string.your_otp_1)
        ) {
            // The too-many-attempts callback comes from the enclosing screen's content parameter.
            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = email,
                title = stringResource(R.string.your_otp_1),
                sendOtp = { sendOtpData },
                resendAfterSeconds = remember { NavArgumentBinder(23) },
                otpMessage = remember(activity) { OtpErrorMessageFunction(activity, 7) },
                onTooManyAttempts = it,
                onSubmit = remember(consumer, viewModel) { OtpSubmitHandler(consumer, viewModel) },
                submitButtonText = stringResource(R.string.submit),
            )
        }

        // Composed after the OTP content within SimpleBox, and only while the loading flag is
        // true.
        if (showProgressLoader.value) {
            CommonProgressComposable()
        }

    }
}
