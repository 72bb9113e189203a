package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.MerchantInfo
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer

@Composable
fun GooglePayController(
    merchantInfo: MerchantInfo?,
    gPayButton: @Composable () -> Unit
){
    val googlePayviewModel = hiltViewModel<GooglePayViewModel>()
    val uiState by googlePayviewModel.state.collectAsStateWithLifecycle()
    val handler = autoUserActionConsumer()

    // Re-runs the readiness check whenever merchantInfo changes; a null merchantInfo skips the
    // check and leaves the state unchanged.
    LaunchedEffect(merchantInfo) {
        merchantInfo?.let {
            googlePayviewModel.verifyGooglePayReadiness(merchantInfo = merchantInfo)
        }
    }

    val googlePayLauncher =
        rememberLauncherForActivityResult(TaskResultContracts.GetPaymentDataResult()){ result ->
            googlePayviewModel.processGooglePayResult(result)
        }

    // Loads the payment data for the given price and hands the resulting task to the Google Pay launcher
    val launchGooglePay: (String) -> Unit = { price ->
        handler.consume {
            // The launcher gets the task only once it has completed, whether it succeeded or
            // failed.
            // Without merchant details there is nothing to pay to, so no request is made.
            val info = merchantInfo ?: return@consume null
            val task = googlePayviewModel.loadPaymentData2(price, info)
            task.addOnCompleteListener { completedTask ->
                googlePayLauncher.launch(completedTask)
            }
        }
    }

    if(handler.loadingState.value){
        CommonProgressComposable()
    }



    // Keyed on Unit, so collection starts once and lasts for the composition; each emitted price
    // starts one payment flow with the latest merchantInfo.
    val currentLaunchGooglePay by rememberUpdatedState(launchGooglePay)
    LaunchedEffect(Unit) {
        googlePayviewModel.priceRequests.collect { price ->
            currentLaunchGooglePay(price)
        }
    }



    // The button renders only in Available; NotStarted and every other state show nothing.
    when (uiState) {
        is PaymentUiState.NotStarted -> {

        }

        is PaymentUiState.Available -> {
            gPayButton()
        }
        else -> {
            Box(
                modifier = Modifier
            ) {

            }

        }
    }
}
