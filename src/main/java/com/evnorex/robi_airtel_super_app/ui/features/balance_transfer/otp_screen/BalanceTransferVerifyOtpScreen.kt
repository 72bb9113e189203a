/*
 * Shows the OTP step of a balance transfer, submits the transfer once the code is entered, and on
 * success refreshes the profile and moves to the completion screen. The already-received OTP
 * response is handed to the reusable OTP screen, whose submit callback binds the transfer call to
 * one auto consumer. That consumer's state feeds a LaunchedEffect, which binds the
 * refresh-and-navigate work to a second consumer. The shared progress flag, set by the transfer
 * consumer's loading callback, drives the spinner around the whole screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun BalanceTransferVerifyOtpScreen(
    modifier: Modifier,
    sendOtpData: SendOtpResponse?,
) {
    val activity = findActivity()
    val navController = rootNavHostController()
    val viewModel: BalanceTransferViewModel = hiltViewModel()

    // Collection starts from null, so until the profile flow emits, the OTP screen receives the
    // fallback number instead of the subscriber's msisdn.
    val profile = viewModel.profileFlow.collectAsStateWithLifecycle(null)
    var progress by remember { mutableStateOf(false) }

    val transferBalanceAutoConsumer =
        autoUserActionConsumer<BalanceTransferSuccessModel>(
            scope = viewModel.viewModelScope,
            onLoading = remember { { progress = it } },
        )
    val transferBalanceState by transferBalanceAutoConsumer.state

    // This separate consumer keeps the post-transfer refresh and navigation apart from the
    // transfer's own state and loading flag.
    val updateBalanceConsumer = autoUserActionConsumer<Unit>()

    // After a successful transfer, refresh the profile and then show the completion screen
    LaunchedEffect(transferBalanceState) {
        // State is null until a transfer result arrives, and the effect restarts each time the
        // state object changes.
        transferBalanceState?.let { response ->
            updateBalanceConsumer.bindAction {
                viewModel.profileRepository.refreshProfile()
                // Home is navigated to before the completion route, which carries the success
                // model as its argument.
                navController.navigateTo(RootRoute.HomeRoute)
                navController.navigate(BalanceTransferRoute.CompletedRoute(response))
            }
        }
    }

    CenterProgressContainer(
        modifier = modifier,
        isLoading = progress,
    ) {
        ReusableTooManyAttemptsScreen(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.nav_title_balance_transfer),
            mainContent = {
                ReusableOtpScreen(
                    Modifier.fillMaxSize(),
                    profile.value?.msisdn ?: "",
                    stringResource(R.string.nav_title_balance_transfer),
                    false,
                    sendOtp = remember(sendOtpData) { suspend { sendOtpData } },
                    onTooManyAttempts = it,
                    // Submits the OTP together with the reference id of the sent OTP
                    onSubmit =
                        remember(transferBalanceAutoConsumer, viewModel) {
                            { _: String, otp: String, sendOtpData: SendOtpResponse? ->
                                transferBalanceAutoConsumer.bindAction {
                                    // If sendOtpData is null, the request is still sent with a
                                    // null reference id.
                                    viewModel.balanceTransferRepository.transfer(
                                        BalanceTransferRequest(otp, sendOtpData?.referenceId),
                                    )
                                }
                            }
                        },
                    submitButtonText = stringResource(R.string.balance_share_otp_code),
                )
            },
        )
    }
}
