/*
 * Shows the roaming amount-entry screen, where the user types an amount and starts a payment. On
 * first composition it starts three view-model loads: roaming status, balance and the roaming pack
 * list. Only the roaming-status load drives a full-screen spinner. The pay type picks the title,
 * the balance row and the prepaid flag passed to the content. Paying clears focus, hides the
 * keyboard and calls the repository, then navigates to the recharge-initiation route with success
 * and failure routes built from the returned invoice id.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.amount

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentInitiatorResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.PrepaidBalanceRow
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import java.util.Locale

@Composable
fun PaymentInitiatorScreen(initialAmount: String = "", viewModel: RoamingActivationViewModel = hiltViewModel()) {
    val navController = currentNavHostController()
    val focusManager = LocalFocusManager.current
    val keyboardManager = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Tracked so the pay action clears focus only when the amount field actually holds it.
    var isFocused by remember { mutableStateOf(false) }
    var showPayBillPopup by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    // Prepaid versus any other pay type switches the title text, whether the balance row shows,
    // and the isPrepaid flag given to the content.
    val simType by viewModel.payType.collectAsStateWithLifecycle()

    /* get roaming status */
    val roamingStatusConsumer = autoUserActionConsumer(scope = viewModel.viewModelScope, onLoading = { isLoading = it })
    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        roamingStatusConsumer.execute { viewModel.getRoamingStatus() }
    }

    /* get balance */
    val balanceConsumer = autoUserActionConsumer()
    val balanceResponse by viewModel.balance.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) {
        balanceConsumer.execute { viewModel.getBalance(true) }
    }

    // Keyed on the balance value, so it re-runs whenever a new balance is emitted and sets the
    // flag once the value is non-null.
    LaunchedEffect(balanceResponse){
        if (balanceResponse != null) {
            showPayBillPopup = true
        }
    }


    /* get roaming pack list */
    val roamingPacksConsumer = autoUserActionConsumer(scope = viewModel.viewModelScope)
    val minimumPayableAmount by viewModel.minimumPayableAmount.collectAsStateWithLifecycle()
    val payableUnit by viewModel.unit.collectAsStateWithLifecycle()
    val roamingPackListResponse by viewModel.packList.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) {
        roamingPacksConsumer.execute { viewModel.getRoamingPacks() }
    }


    /* payment & loader*/
    var isInitiatingPayment by remember { mutableStateOf(false) }
    // The block below returns paymentData, so this consumer receives the response. Its loading
    // callback drives the isInitiatingPayment overlay.
    val paymentInitiatorAction = autoUserActionConsumer<PaymentInitiatorResponse>(onLoading = { isInitiatingPayment = it })

    // Saveable state keeps the typed amount across configuration changes. initialAmount only seeds
    // the first value.
    var amount by rememberSaveable {
        mutableStateOf(initialAmount)
    }


    Scaffold(
        topBar = {
            TopAppBar(
                title =  if (simType == PayType.prepaid) stringResource(R.string.recharge) else stringResource(R.string.payment_amount),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {
                    if (simType == PayType.prepaid) {
                        balanceResponse?.main?.let {
                            // A missing balance shows as 0f and a missing unit as an empty string.
                            PrepaidBalanceRow(it.balance?.toFloat() ?: 0f, it.unit.orEmpty())
                        }
                    }
                },
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars),
    ) { innerPadding ->

        if (isLoading){
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CommonProgressComposable()
            }
        }else{
            Box(modifier = Modifier
                .fillMaxSize(),
                contentAlignment = Alignment.TopStart) {

                // A unit equal to "bdt" in any letter case shows "৳", and any other unit shows
                // "$". Lowercasing with Locale.ENGLISH keeps the comparison independent of the
                // device locale's case rules.
                PaymentInitiatorContent(modifier = Modifier.padding(innerPadding), isPrepaid = simType == PayType.prepaid, unit = if (payableUnit.lowercase(Locale.ENGLISH) == "bdt") "৳" else "$", amount =  amount, minimumAmount = minimumPayableAmount.toString(), onAmountChanged = {
                    amount = it
                }, onFocusedEvent = {
                    isFocused = (it.isFocused)
                }, goToPaymentScreen = {
                    if (isFocused) focusManager.clearFocus()
                    keyboardManager?.hide()
                    paymentInitiatorAction.execute {
                        val paymentData = viewModel.roamingRepository.initiatePayment(amount.toDouble(), payableUnit ,"", 2)

                        // Navigation happens only for a non-null response. A null result is simply
                        // returned to the consumer.
                        paymentData?.let {
                            val title = context.getString(R.string.package_purchase)
                            val data = RechargeInitiateResponse(redirectUrl = it.redirectUrl, failedUrl = it.failedUrl, invoiceId = it.invoiceId, responseType = it.responseType, successUrl = it.successUrl)
                            // Query suffix shared by both result routes. The email parameter is
                            // deliberately left empty.
                            val commonNavInputs =  "&minimumPayableAmount=$minimumPayableAmount&payableUnit=$payableUnit&email="
                            // For example, with invoiceId INV1, minimum 50 and unit BDT this
                            // yields
                            // "roaming/payment_success?invoiceId=INV1&minimumPayableAmount=50&payableUnit=BDT&email=".
                            val successWebPageHash = "roaming/payment_success?invoiceId=${it.invoiceId}$commonNavInputs"
                            val failedWebPageHash = "roaming/payment_failed?invoiceId=${it.invoiceId}$commonNavInputs"
                            navController.navigate(RechargeRoute.RechargeInitiateRoute(data, successWebPageHash, failedWebPageHash, title))
                        }
                        paymentData
                    }
                }, roamingPackListResponse = roamingPackListResponse, onOfferItemClicked = { roamingPack->
                    navController.navigate(RoamingRoute.RoamingPackDetailsRoute(pack = roamingPack))
                }, onViewMoreClicked = {
                    navController.navigate(RoamingRoute.RoamingOffersRoute())
                })

                // Drawn over the content in the same Box, so the form stays visible beneath the
                // spinner while the payment starts.
                if (isInitiatingPayment) {
                    CommonProgressComposable(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
