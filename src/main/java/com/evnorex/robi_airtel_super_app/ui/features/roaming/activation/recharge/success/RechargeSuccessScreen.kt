/*
 * Shows the result of a roaming recharge by fetching the payment status for one invoice, then
 * choosing between a spinner, failure content and success content. A consumer from
 * autoUserActionConsumer runs the fetch once from a LaunchedEffect. Its loading and state values,
 * together with a local hold flag, pick the branch. Errors from the view model's activation and
 * deactivation flows also force the failure view. System back and the return, retry, view-more and
 * install actions pop the back stack, while offer items navigate to a route.
 */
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentStatusResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed.RechargeFailedContent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

/**
 * Only invoiceId feeds the fetch; msisdn and rechargeAmount are shown in both the success and
 * failure details.
 */
@Composable
fun RechargeSuccessScreen(
    invoiceId:String,
    minimumPayableAmount: Int,
    payableUnit: String,
    email: String,
    msisdn: String,
    rechargeAmount: String
) {

    // hiltViewModel resolves the view model from the current view model store owner, and this
    // screen reads its packList, activation and deactivation flows and its roamingRepository.
    val viewModel: RoamingActivationViewModel = hiltViewModel()
    val navController = currentNavHostController()

    // Starts true so the first frame shows the spinner before the consumer reports loading. It is
    // cleared once the fetch returns or fails, so the screen never stays stuck
    // on the spinner.
    val isLoadingOnHold = remember{ mutableStateOf(true) }
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so these
    // values can lag until the screen is visible again.
    val activateList by viewModel.packList.collectAsStateWithLifecycle()
    val deactivationError by viewModel.deactivation.collectAsStateWithLifecycle()
    val activationError by viewModel.activation.collectAsStateWithLifecycle()


    // A failed fetch leaves the state null; clearing the hold then shows the failure content.
    val paymentStatusConsumer = autoUserActionConsumer<PaymentStatusResponse>(
        onError = { _, _ ->
            isLoadingOnHold.value = false
        },
    )

    // The Unit key runs the fetch once while the screen stays in composition, so recompositions do
    // not refetch. A new invoiceId passed to the same composition would not trigger a refetch
    // either.
    LaunchedEffect(Unit){
        paymentStatusConsumer.bindAction {
            val response = viewModel.roamingRepository.fetchPaymentStatus(invoiceId)
            // This is reached only when the fetch returns without throwing. A thrown error leaves
            // the hold to onError.
            isLoadingOnHold.value = false
            response
        }
    }


    // The top bar is empty, and the inner padding is applied to each content branch together with
    // the safe-drawing insets.
    Scaffold(
        topBar = {},
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
    ){innerPadding ->

        BackHandler { navController.popBackStack() }

        // The spinner stays up while either flag is true. The hold flag covers the gap before the
        // consumer's loading flag turns on.
        if(paymentStatusConsumer.loadingState.value || isLoadingOnHold.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CommonProgressComposable()
            }
        } else {
            // Only nullness of the status is checked, not its contents. For example, a returned
            // status combined with a non-null activationError still shows the failure view.
            if (paymentStatusConsumer.state.value == null || activationError != null || deactivationError != null) {

                RechargeFailedContent(
                    RechargeDetailsState(
                        rechargeNumber = msisdn,
                        amount = rechargeAmount,
                        successful = false,
                    ),
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        .safeDrawingPadding()
                    ,
                    returnToHome = {
                        navController.popBackStack()
                    },
                    tryAgain = {
                        navController.popBackStack()
                    },
                )
            } else {
                // activateList from the view model is handed in as the success content's response,
                // along with a details state marked successful.
                RechargeSuccessContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        .safeDrawingPadding()
                    ,
                    rechargeDetailsState = RechargeDetailsState(
                        rechargeNumber = msisdn,
                        amount = rechargeAmount,
                        successful = true,
                    ),
                    response = activateList,
                    // An offer item carries the route it opens.
                    onOfferItemClicked = { command ->
                        (command as? String)?.let { navController.navigate(it) }
                    },
                    onViewMoreClicked = {
                        navController.popBackStack()
                    },
                    returnToHome = {
                        navController.popBackStack()
                    },
                    installApp = {
                        navController.popBackStack()
                    },
                )
            }
        }

    }
}
