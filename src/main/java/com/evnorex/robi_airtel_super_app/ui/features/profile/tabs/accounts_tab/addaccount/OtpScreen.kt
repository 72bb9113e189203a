/*
 * Shows the OTP entry step for adding another account, inside a wrapper that can switch to a
 * too-many-attempts view and passes that switch in as showTooManyAttempts. Within it, an error
 * handler writes into a local error state, an auto-submit action state holds the verify result,
 * and a submit handler ties that state to AddAccountViewModel. ReusableOtpScreen receives all of
 * these. Once the action state holds a verify response, a LaunchedEffect navigates to the
 * add-account success route with the returned number.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.add.VerifyOtpResponseForAddingAccount
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.NavArgumentBinder
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import retrofit2.HttpException

@Composable
fun OtpScreen(modifier: Modifier, msisdn: String, response: SendOtpResponse?) {
    SimpleBox(modifier = modifier) {

        val title = stringResource(R.string.too_many_attempts)
        ReusableTooManyAttemptsScreen(modifier = Modifier.fillMaxSize(), title = title) { showTooManyAttempts ->

            val activity = findActivity()
            // In inspection (preview) mode navController is null, so the later ?.navigate call
            // does nothing there.
            val navController = if (isInspectionMode()) null else currentNavHostController()

            val viewModel = hiltViewModel<AddAccountViewModel>()

            // Starts as null and is kept across recompositions; ReusableOtpScreen gets it as
            // otpError, and the error handler writes into it.
            val showApiError = remember {
                mutableStateOf<String?>(null)
            }

            // Keyed on showTooManyAttempts, so a new callback from the wrapper rebuilds the
            // handler instead of keeping the old one.
            val errorHandler = remember(showTooManyAttempts) {
                AddAccountErrorHandler(showApiError, showTooManyAttempts)
            }
            // Only HttpException is listed in the exceptions set; errors reported here go to
            // errorHandler together with showApiError and showTooManyAttempts.
            val autoSubmitUserActionState = autoUserActionConsumer<VerifyOtpResponseForAddingAccount>(
                exceptions = hashSetOf(HttpException::class),
                onError = { throwable, error -> errorHandler.invoke(throwable, error) }
            )

            val submitOtpResponse = autoSubmitUserActionState.state
            val submitAutoUserActionStateValue = submitOtpResponse.value

            // Navigate to the success screen once the OTP is verified
            LaunchedEffect(submitAutoUserActionStateValue) {
                // The effect runs again each time the state value changes; a null value leaves the
                // screen in place, and a response with a null msisdn navigates with an empty
                // mobile string.
                submitOtpResponse.value?.let { output ->
                    navController
                        ?.navigate(SettingsRoute.AddAccountSuccessRoute(mobile = output.msisdn ?: "")) { NavArgumentBinder(8)(this) }
                }
            }

            val defaultOtpTitle = stringResource(R.string.too_many_attempts)

            // The suspend lambda just returns the response this screen was given, and it is
            // rebuilt only when that response object changes.
            val resendHandler = remember(response) { suspend { response } }
            val onOtpChanged = remember { NavArgumentBinder(7) }
            val errorMessageFunction = remember(activity) { OtpErrorMessageFunction(activity, 5) }
            // Rebuilt when either the action state or the view model changes, so submits always go
            // through the current pair.
            val autoOtpSubmitFun = remember(autoSubmitUserActionState, viewModel) {
                OtpSubmitHandler(autoSubmitUserActionState, viewModel)
            }

            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = msisdn,
                title = defaultOtpTitle,
                autoFetch = false,
                sendOtp = resendHandler,
                resendAfterSeconds = onOtpChanged,
                otpMessage = errorMessageFunction,
                otpError = showApiError,
                onTooManyAttempts = showTooManyAttempts,
                onSubmit = autoOtpSubmitFun
            )
        }
    }
}
