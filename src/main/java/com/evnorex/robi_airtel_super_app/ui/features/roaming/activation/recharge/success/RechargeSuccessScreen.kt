package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentStatusResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed.RechargeFailedContent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import retrofit2.HttpException

@Composable
fun RechargeSuccessScreen(
    invoiceId:String,
    minimumPayableAmount: Int,
    payableUnit: String,
    email: String,
    msisdn: String,
    rechargeAmount: String
) {

    val viewModel: RoamingActivationViewModel = hiltViewModel()
    val navController = currentNavHostController()
    val context = LocalContext.current

    // Starts true so the first frame shows the spinner before the consumer reports loading. It is
    // cleared once the fetch returns or all retries are used up, so the screen never stays stuck
    // on the spinner.
    val isLoadingOnHold = remember{ mutableStateOf(true) }
    val activateList by viewModel.packList.collectAsStateWithLifecycle()
    val deactivationError by viewModel.deactivation.collectAsStateWithLifecycle()
    val activationError by viewModel.activation.collectAsStateWithLifecycle()


    // Only HttpException is retried automatically. When retries run out, the state stays null, and
    // clearing the hold then shows the failure content.
    val paymentStatusConsumer = autoUserActionConsumer<PaymentStatusResponse>(
        shouldRegisterOnReturn = false,
        autoRetryCondition = hashSetOf(HttpException::class),
        onActionFailedExhausted = { _, _ ->
            isLoadingOnHold.value = false
        },
    )

    // Keyed on Unit, so the payment status is bound and fetched once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit){
        paymentStatusConsumer.bindAction {
            val response = viewModel.roamingRepository.fetchPaymentStatus(invoiceId)
            // This is reached only when the fetch returns without throwing. A thrown error leaves
            // the hold to onActionFailedExhausted.
            isLoadingOnHold.value = false
            response
        }
    }


    // Downloads run in viewModelScope, so they are cancelled only when the ViewModel is cleared,
    // not when this composable leaves.
    val fileDownloadFlow = fileDownloadConsumer(
        scope = viewModel.viewModelScope,
        context = { context },
        logContext = {context},
    )


    Scaffold(
        topBar = {},
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
    ){innerPadding ->

        BackHandler { navController.popBackStack() }

        // The spinner stays up while either flag is set, which covers the gap before the first
        // load starts.
        if(paymentStatusConsumer.loadingState.value || isLoadingOnHold.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CommonProgressComposable()
            }
        } else {
            // A null state means no successful payment response. Either ViewModel error also gives
            // the failure view, but only the activation error's title and message are shown.
            if (paymentStatusConsumer.state.value == null || activationError != null || deactivationError != null) {

                RechargeFailedContent(
                    RechargeDetailsState(
                        numberToRecharge = msisdn,
                        amountToRecharge = rechargeAmount,
                        isRechargeSuccess = false,
                    ),
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        .safeDrawingPadding()
                    ,
                    onRechargeAgainBtnClick = {
                        navController.popBackStack()
                    },
                    activationFailureMsg = activationError?.title,
                    strategy = activationError?.message,
                    onRetryBtnClick = {
                        navController.popBackStack()
                    },
                )
            } else {
                RechargeSuccessContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        .safeDrawingPadding()
                    ,
                    rechargeDetailsState = RechargeDetailsState(
                        isRechargeSuccess = true,
                        numberToRecharge = msisdn,
                        amountToRecharge = rechargeAmount,
                    ),
                    activationDetailsList = activateList,
                    onCopyCommand = { command ->
                        navController.navigate(command)
                    },
                    onSubscribeBtnClick = {
                        navController.popBackStack()
                    },
                    onRetryBtnClick = {
                        navController.popBackStack()
                    },
                    invoiceDownloadHandler = {
                        InvoiceDownloadHandler(
                            invoiceId = paymentStatusConsumer.state.value?.invoice ?: 1,
                            paymentStatusResponse = paymentStatusConsumer.state,
                            downloadFile = fileDownloadFlow,
                        )
                    }
                )
            }
        }

    }
}
