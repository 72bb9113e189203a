/*
 * Shows the OTP step of account deletion and turns an accepted code into a sign-out. The OTP
 * screen's submit is wrapped by a consumer whose loading and error callbacks feed the progress
 * overlay and the too-many-attempts screen. When the consumer's state holds a response, the user
 * is logged out silently and a bottom sheet is shown. Closing that sheet in either way asks the
 * activity-scoped login view model to log out. The `isLoading` and `showBottomSheet` flags are the
 * state these parts share.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_otp_page

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen.OtpErrorMessageFunction
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import retrofit2.HttpException

@Composable
fun DeleteAccountOtpPage(
    modifier: Modifier,
    sendOtpData: SendOtpResponse?
) {
    val context = findActivity()
    val viewModel = hiltViewModel<DeleteAccountViewModel>()
    var showBottomSheet by remember { mutableStateOf(false) }
    // Preview rendering has no activity to own a view model, so this stays null there, and every
    // logout call below goes through `?.`.
    val loginViewModel: LoginViewModel? = if (LocalInspectionMode.current) {
        null
    } else {
        (findActivity() as? ComponentActivity)?.let {
            // Scoping to the activity's store returns the same `LoginViewModel` instance as other
            // code that asks that activity for one, so a logout request reaches that shared
            // instance.
            viewModel<LoginViewModel>(viewModelStoreOwner = it)
        }
    }

    // This is created outside the too-many-attempts content, so the consumer's `onLoading` can
    // drive both the overlay and the OTP screen's `isLoading`.
    val isLoading = remember { mutableStateOf(false) }
    CenterProgressContainer(modifier = modifier, isLoading = isLoading.value) {
        // Back press cannot dismiss the sheet, and both the button and `onDismiss` hide it and
        // then request logout, so leaving the sheet always ends in a logout request when a login
        // view model exists.
        DecisionBottomSheetWithText(
            title = stringResource(R.string.delete_account_title),
            subtitle = stringResource(R.string.delete_account_logout_message),
            primaryCTA = {
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showBottomSheet = false
                        loginViewModel?.requestLogout()
                    },
                    text = stringResource(R.string.too_many_attempts_go_back)
                )
            },
            dismissOnBackPress = false,
            visible = showBottomSheet,
            onDismiss = {
                showBottomSheet = false
                loginViewModel?.requestLogout()
            }
        )
        ReusableTooManyAttemptsScreen(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.request_otp)
        ) { showTooManyAttempts ->
            val resultBuy = remember { mutableStateOf<Throwable?>(null) }
            // The handled-exception set names only `HttpException`. `onError` passes the error on
            // with `as?`, so any other throwable type reaches `showTooManyAttempts` as null, along
            // with the retry action.
            val consumer = autoUserActionConsumer<ApiResponse<Any>>(
                exceptions = hashSetOf(HttpException::class),
                onLoading = { value ->
                    isLoading.value = value
                },
                onError = { error, retry ->
                    resultBuy.value = error
                    showTooManyAttempts(error as? HttpException, retry)
                }
            )
            // Delegating to the consumer's state makes this composable recompose whenever the
            // consumer publishes a new response.
            val submitOtpResponse by consumer.state
            val userState = viewModel.repositoryFlow.collectAsStateWithLifecycle()
            // An accepted deletion OTP signs the user out locally and shows the confirmation sheet.
            LaunchedEffect(submitOtpResponse) {
                Logger.t("RESPONSE").d(submitOtpResponse)
                // The effect reruns each time the response value changes, but only a non-null
                // response logs out and raises the sheet.
                if (submitOtpResponse != null) {
                    viewModel.logOutSilently()
                    showBottomSheet = true
                }
            }
            // `sendOtp` hands back the response given to this page instead of making a new
            // request. The phone number comes from the repository flow's `msisdn`, collected with
            // lifecycle awareness.
            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = userState.value?.msisdn.orEmpty(),
                title = stringResource(R.string.request_otp),
                false,
                sendOtp = { sendOtpData },
                isLoading = isLoading.value,
                onTooManyAttempts = showTooManyAttempts,
                onSubmit = { _, submitOtp, _ ->
                    consumer.bindAction {
                        // The reference id from the earlier send-OTP response is passed through as
                        // is, so it is null when no send data was supplied.
                        viewModel.submitOtpForAccountDeletion(
                            refId = sendOtpData?.referenceId,
                            otp = submitOtp
                        )
                    }
                },
                autoSubmit = false
            )
        }
    }
}
