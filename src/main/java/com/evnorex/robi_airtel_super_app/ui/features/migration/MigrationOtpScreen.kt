/*
 * Shows the OTP entry step of migration. It waits for the phone number from OtpViewModel and hands
 * the already-received send-OTP response to ReusableOtpScreen. The entered code is submitted
 * through the view model's account repository, with loading and error kept as local Compose state
 * that autoUserActionConsumer updates. A non-null verify result leads to the migration success
 * route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.OtpViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateWithPopUpToCurrent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun MigrationOtpScreen(
    otpResponse: SendOtpResponse,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val model: OtpViewModel = hiltViewModel()
    val msisdn by model.msisdnFlow
        .collectAsStateWithLifecycle(null)

    val isLoading = remember { mutableStateOf(false) }
    // Keeps only the error's message, and is passed whole as state to ReusableOtpScreen so that
    // screen sees each update.
    val errorState = remember { mutableStateOf<String?>(null) }

    // Actions run in the view model's scope rather than a composition scope, and their progress
    // and failures feed the two states above.
    val userActionConsumer = autoUserActionConsumer(
        scope = model.viewModelScope,
        onLoading = { isLoading.value = it },
        onError = { _, error -> errorState.value = error?.message }
    )
    val navController = rootNavHostController()

    Scaffold(
        modifier = modifier,
    ) { pad ->
        CenterProgressContainer(
            isLoading = isLoading.value,
        ) {
            // Until the flow emits a non-null number, only the progress container renders and no
            // OTP screen is built.
            msisdn?.let {
                ReusableOtpScreen(
                    modifier = Modifier.padding(pad).fillMaxSize(),
                    phoneNumber = it,
                    sendOtp = remember(otpResponse) {
                        // The first OTP was already sent, so this lambda just returns the given
                        // response; keying remember on it keeps one lambda across recompositions.
                        suspend { otpResponse }
                    },
                    otpError = errorState,
                    resendOtp = { model.accountRepository.sendMigrationOtp() },
                    onSubmit = { _, otp, _ ->
                        // Navigate to the success screen once the OTP is accepted
                        userActionConsumer.bindAction {
                            // A null verify result skips navigation, so the user stays on this
                            // screen.
                            model.accountRepository.verifyMigrationOtp(otp)?.let { successResponse ->
                                navController.navigateWithPopUpToCurrent(
                                    MigrationRoute.MigrationSuccessRoute(data = successResponse),
                                    inclusive = true
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
