/*
 * Shows the login OTP entry screen for a phone number and routes its loading state, errors and
 * submission through the activity-scoped LoginViewModel. The view model's loading queue and a
 * local flag set by the user-action consumer combine into one loading value, which drives both the
 * OTP screen and a progress overlay. Consumer errors go one of two ways: HTTP 429 goes to the
 * enclosing too-many-attempts screen, and any other error becomes the OTP error text. Without a
 * view model, resend and submitOtpLogin do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address.SwitchingFunction2
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.UiActionHandler
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import retrofit2.HttpException
import kotlin.collections.hashSetOf

@Composable
fun LoginOtpScreen(
    modifier: Modifier,
    phoneNumber: String,
    sendOtpResponse: SendOtpResponse
) {
    val inPreview = LocalInspectionMode.current
    // No view model in previews or outside a ComponentActivity
    val loginViewModel: LoginViewModel? = if (inPreview) {
        null
    } else {
        val hostActivity = findActivity()
        if (hostActivity is ComponentActivity) {
            // Scoping to the host activity lets this screen share one LoginViewModel instance with
            // other composables that use the same activity as their owner.
            viewModel(viewModelStoreOwner = hostActivity)
        } else {
            null
        }
    }
    val activity = findActivity()
    val analyticsManager = currentAnalyticsManager()

    // Despite its name, only the consumer's onLoading callback sets this flag, and it feeds the
    // loading value below.
    val appTourEnable = remember { mutableStateOf(false) }
    // Passed to ReusableOtpScreen as otpError. It holds the message of the latest non-429 error
    // from the consumer and is null until one occurs.
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // This is null when there is no view model, so loading then depends only on appTourEnable.
    val loadingState = loginViewModel?.loadingQueueFlow?.collectAsStateWithLifecycle()
    val loading = remember {
        // Loading while the view model's queue has an entry or the consumer's action runs.
        derivedStateOf { loadingState?.value?.isNotEmpty() == true || appTourEnable.value }
    }

    // The content lambda's parameter, it, is this wrapper's callback for too-many-attempts errors.
    // It is passed both to onError for 429 responses and to onTooManyAttempts.
    ReusableTooManyAttemptsScreen(Modifier.fillMaxSize()) {
        SimpleBox(modifier = modifier) {
            // On a 429 HttpException, onError forwards to the wrapper's callback and leaves
            // errorMessage unchanged. A 400, for example, sets errorMessage to the error's message
            // instead. Work runs in viewModelScope when it exists, otherwise in a scope tied to
            // this composition.
            val consumerUi = autoUserActionConsumer(
                exceptions = hashSetOf(HttpException::class),
                onLoading = { appTourEnable.value = it },
                onError = { e, error -> if (e is HttpException && e.code() == 429) it(e, error) else errorMessage.value = error?.message },
                scope = loginViewModel?.viewModelScope ?: rememberCoroutineScope(),
            )
            // sendOtp only returns the response already received, so no new send request is made
            // here. onSubmit is rebuilt only when the analytics manager, phone number, consumer or
            // view model changes.
            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = phoneNumber,
                sendOtp = remember(sendOtpResponse) { suspend { sendOtpResponse } },
                resendAfterSeconds = remember { UiActionHandler(2) },
                otpMessage = remember(activity) { OtpErrorMessageFunction(activity, 4) },
                resendOtp = { loginViewModel?.requestOtpLoginResend(sendOtpResponse) },
                otpError = errorMessage,
                isLoading = loading.value,
                onTooManyAttempts = remember(it) { SwitchingFunction2({ e, error -> it(e as HttpException?, error as CommonError.Error?) }, 1) },
                onSubmit = remember(
                    analyticsManager,
                    phoneNumber,
                    consumerUi,
                    loginViewModel
                ) {
                    OtpSubmitHandler(analyticsManager, phoneNumber, consumerUi, loginViewModel)
                },
                showBackButton = true,
                showResendOption = true,
                showTimer = true
            )

            // The overlay is drawn after the OTP screen, so it covers that screen whenever loading
            // is true.
            if (loading.value) {
                CommonProgressComposable()
            }
        }
    }

}

/**
 * Sends the entered OTP, together with the earlier send response, to the view model. When the view
 * model is null, as in previews, it returns without doing anything.
 */
internal suspend fun submitOtpLogin(
    loginViewModel: LoginViewModel?,
    otp: String,
    sendOtp: SendOtpResponse
) {
    val viewModel = loginViewModel ?: return
    viewModel.requestOtpLogin(otp, sendOtp)
}
