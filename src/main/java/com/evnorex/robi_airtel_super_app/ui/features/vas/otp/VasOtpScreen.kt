/*
 * Shows the VAS OTP entry flow: VasOtpScreenContainer connects the view models, error handling and
 * navigation, and VasOtpScreen draws the OTP input with the VAS section inside a progress
 * container. A submitted OTP goes from ReusableOtpScreen through onSubmit into the container. If a
 * subscribe request exists, the container runs VasOtpSubscribeBlock inside the consumer built by
 * autoUserActionConsumer, which is given HttpException as its exception class and
 * viewModel.onError as its error handler. The container watches two view-model flows. A non-null
 * errorState shows a CommonRetryDialog, and a VasSubscriptionErrorResponse on otpState navigates
 * to the failed route. loadingState and otpState are created once in the container and shared with
 * the screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscriptionErrorResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonRetryDialog
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.rememberNavigationController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.theme.otpTitleStyle
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel
import retrofit2.HttpException
import kotlin.reflect.KClass

/**
 * VAS OTP screen: OTP entry with the VAS section shown as its content.
 */
@Composable
fun VasOtpScreen(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.vas_otp_title),
    vasOtpSectionUiModel: VasOtpSectionUiModel,
    msisdn: String?,
    sendOtpResponse: SendOtpResponse,
    loadingState: MutableState<Boolean> = remember { mutableStateOf(false) },
    otpState: MutableState<String?> = remember { mutableStateOf(null) },
    onBack: ((MutableState<Boolean>, MutableState<String>) -> Unit)? = null,
    onSubmit: ((String, SendOtpResponse?, () -> Unit) -> Unit)?,
    onResendOtp: (MutableState<Boolean>, MutableState<String>) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    CenterProgressContainer(
        isLoading = loadingState.value
    ) {
        // The fixed response is wrapped as a suspend provider for ReusableOtpScreen. Keying
        // remember on sendOtpResponse means a new provider is made only when the response changes,
        // not on every recomposition.
        val dataUiProvider: suspend () -> SendOtpResponse = remember(sendOtpResponse) {
            suspend { sendOtpResponse }
        }

        // The submit callback drops its first argument and passes an empty lambda as the third
        // argument to onSubmit, so callers get only the OTP and the response.
        ReusableOtpScreen(
            Modifier.fillMaxSize(),
            msisdn,
            title,
            false,
            true,
            MaterialTheme.typography.otpTitleStyle,
            dataUiProvider,
            otpError = otpState,
            isLoading = loadingState.value,
            onSubmit = { _, otp, response -> onSubmit?.invoke(otp, response) {} }
        ) {
            // VasOtpSection is passed a null modifier, so only the UI model shapes it.
            VasOtpSection(
                modifier = null,
                model = vasOtpSectionUiModel
            )
        }
    }
}

@Composable
fun VasOtpScreenContainer(
    viewModel: VasOtpViewModel,
    vasOtpSectionUiModel: VasOtpSectionUiModel,
    msisdn: String,
    sendOtpResponse: SendOtpResponse,
    request: VasSubscribeRequest?
) {
    val balanceViewModel: BalanceViewModel = hiltViewModel()
    val navController = rememberNavigationController()
    val subscriptions = stringResource(R.string.vas_otp_title)
    // HttpException is the only exception class handed to the consumer. The set is rebuilt on
    // every recomposition.
    val dialogs: HashSet<KClass<out Throwable>> = hashSetOf(HttpException::class)
    val consumer = autoUserActionConsumer(
        exceptions = dialogs,
        onError = { error, retryAction -> viewModel.onError(error, retryAction) },
    )
    val apiErrorState by viewModel.errorState.collectAsStateWithLifecycle()
    val subscriptionError by viewModel.otpState.collectAsStateWithLifecycle()
    val loadingState = remember { mutableStateOf(false) }
    val otpState = remember { mutableStateOf<String?>(null) }
    // Not read anywhere in this screen.
    val resendCount = remember { mutableIntStateOf(0) }
    // The effect is keyed on subscriptionError, so it reruns only when the flow emits a different
    // value. Emitting an equal error value again does not navigate a second time.
    LaunchedEffect(subscriptionError) {
        when (subscriptionError) {
            is VasSubscriptionErrorResponse -> {
                val errorData = subscriptionError as? VasSubscriptionErrorResponse
                val renewOn = errorData?.errorResponse?.renewOn
                // renewOn from the error response is copied into packageInfo, so the failed screen
                // receives it inside packageInfo. If packageInfo is null, the result stays null.
                val packageInfo = errorData?.errorResponse?.packageInfo?.copy(renewOn = renewOn)
                val failedVasData = errorData?.errorResponse?.vas
                val failedVasTitle = errorData?.errorResponse?.title
                val failedVasTitleDescription = errorData?.errorResponse?.message

                navController.navigateTo(
                    route = VasRoute.VasFailedRoute(
                        vas = failedVasData,
                        packageInfo = packageInfo,
                        title = failedVasTitle,
                        message = failedVasTitleDescription,
                    )
                )
            }

            else -> Unit
        }
    }
    // The dialog stays while errorState is non-null. A null title or message is shown as an empty
    // string. Retry calls viewModel.retry(), and the secondary button calls clearState().
    if (apiErrorState != null) {
        CommonRetryDialog(
            title = apiErrorState?.title ?: "",
            message = apiErrorState?.message ?: "",
            onRetry = { viewModel.retry() },
            showDismissButton = true,
            onSecondaryClick = { viewModel.clearState() }
        )
    }
    // The container's own loadingState and otpState are passed down, so the screen reads the same
    // state the container holds. onBack and onResendOtp keep their defaults.
    VasOtpScreen(
        vasOtpSectionUiModel = vasOtpSectionUiModel,
        msisdn = msisdn,
        sendOtpResponse = sendOtpResponse,
        loadingState = loadingState,
        otpState = otpState,
        onSubmit = { otp, otpResponse, _ ->
            if (request != null) {
                // When request is null, the submitted OTP is ignored.
                consumer {
                    VasOtpSubscribeBlock(
                        request,
                        otp,
                        otpResponse,
                        viewModel,
                        navController,
                        subscriptions,
                        balanceViewModel
                    )
                }
            }
        }
    )
}
