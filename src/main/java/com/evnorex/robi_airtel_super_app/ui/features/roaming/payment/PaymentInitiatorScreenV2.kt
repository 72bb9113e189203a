/*
 * Shows the roaming recharge or bill-payment screen and hands a started payment off to the
 * recharge route. On first composition it gives the view model the passed amount and binds the
 * roaming-status and balance loads to their own consumers, while the pay button binds initPayment
 * to a third one. When the view model publishes a payment response, an effect builds success and
 * failed routes from the current state, navigates, then clears the response so it is handled once.
 * The body shows only a spinner while roaming status loads, and lays a spinner over the form while
 * a payment request runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.PrepaidBalanceRow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.component.ButtonWithRechargeOrPaymentAmount
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberImeVisible
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import kotlinx.coroutines.flow.update

/**
 * initialAmount reaches the view model once, from the first effect; later edits come from the
 * content's amount callback.
 */
@Composable
fun PaymentInitiatorScreenV2(
    initialAmount: String,
    viewModel: RoamingPaymentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboardVisible = rememberImeVisible()
    val navController :NavHostController = currentNavHostController()
    // Holds whether the amount field has focus, as reported through onFocusedEvent; the pay button
    // reads it before clearing focus.
    val pendingAction = remember { mutableStateOf(false) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Three separate consumers keep each request's loading flag apart, so the status spinner and
    // the payment overlay each read only their own request.
    val roamingStatusConsumer = autoUserActionConsumer()
    val balanceConsumer = autoUserActionConsumer()
    val paymentConsumer = autoUserActionConsumer()

    // Keyed on Unit, so it runs when the screen enters composition and not on recomposition; each
    // new entry repeats the amount update and both loads.
    LaunchedEffect(Unit) {
        viewModel.updateAmount(initialAmount)
        roamingStatusConsumer.bindAction { viewModel.getRoamingStatus() }
        balanceConsumer.bindAction { viewModel.getBalance(true) }
    }

    // Keyed on the response, so it reruns for each new response and again after the reset to null,
    // where the null check makes that rerun do nothing.
    LaunchedEffect(uiState.paymentInitiatorResponse) {
        if (uiState.paymentInitiatorResponse != null) {
            // Both values come from roamingStatus and are placed as text into the two result
            // routes below, so the result screens get them as query parameters.
            val minimumPayableAmount = uiState.roamingStatus?.minimumPayableAmount
            val payableUnit = uiState.roamingStatus?.unit
            // With showableAmount "500" and the status unit "X", this gives "500 X".
            val rechargeAmount = "${uiState.showableAmount} ${uiState.roamingStatus?.unit}"
            uiState.paymentInitiatorResponse?.let {
                // The title is read through the context because stringResource can only be called
                // during composition, not inside this coroutine.
                val title = context.getString(R.string.label_recharge)
                // Copies the payment response fields into the recharge response type that
                // RechargeInitiateRoute takes, so the payment runs through the shared recharge
                // route.
                val rechargeResponse = RechargeInitiateResponse(
                    it.redirectUrl,
                    it.failedUrl,
                    it.invoiceId,
                    it.redirectUrl,
                    it.responseType,
                    it.successUrl
                )
                // The success and failed routes differ only in their path; both carry the same
                // invoice, amount, unit and msisdn values, so either result screen gets the same
                // details.
                val successUrl  = "roaming/payment_success" +
                        "?invoiceId=${it.invoiceId}" +
                        "&minimumPayableAmount=$minimumPayableAmount" +
                        "&payableUnit=$payableUnit" +
                        "&email=${""}" +
                        "&rechargeAmount=$rechargeAmount" +
                        "&msisdn=${uiState.msisdn}"
                val failedUrl  = "roaming/payment_failed" +
                        "?invoiceId=${it.invoiceId}" +
                        "&minimumPayableAmount=$minimumPayableAmount" +
                        "&payableUnit=$payableUnit" +
                        "&email=${""}" +
                        "&rechargeAmount=$rechargeAmount" +
                        "&msisdn=${uiState.msisdn}"
                navController.navigate(
                    RechargeRoute.RechargeInitiateRoute(rechargeResponse, successUrl, failedUrl, title)
                )
            }
            // The response is consumed once navigation has been triggered
            viewModel.mutableUiState.update { it.copy(paymentInitiatorResponse = null) }
        }
    }

    // System bar insets are excluded from the content insets, so innerPadding reflects the top and
    // bottom bars rather than the status and navigation bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(
                    if (uiState.payType == PayType.prepaid) R.string.label_recharge else R.string.label_pay_bill
                ),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {
                    if (uiState.payType == PayType.prepaid) {
                        // Shown only for prepaid and only once a main balance has loaded; a
                        // missing balance becomes 0 and a missing unit becomes an empty unit.
                        uiState.balanceResponse?.main?.let {
                            PrepaidBalanceRow(
                                balance = (it.balance ?: 0f),
                                unit = (it.unit ?: "")
                            )
                        }
                    }
                },
                onNavigate = remember(navController) { RoamingBillsNavAction(navController, 1) },
            )
        },
        bottomBar = {
            AnimatedVisibility(visible = !keyboardVisible.value) {
                // Sits inside the visibility check on the keyboard, so the button is hidden and
                // cannot be tapped until the keyboard closes.
                ButtonWithRechargeOrPaymentAmount(
                    isRecharge = uiState.payType == PayType.prepaid,
                    unit = uiState.getCurrencySymbol(),
                    amount = localizeComposable(uiState.showableAmount),
                    // The pay action only runs while the entered amount is valid
                    onClick = {
                        if (uiState.isValidInput) {
                            // Focus is cleared only while the amount field has it; the keyboard
                            // is hidden either way.
                            if (pendingAction.value) focusManager.clearFocus(false)
                            keyboardController?.hide()
                            // Only start a new request while none is loading.
                            if (!paymentConsumer.loadingState.value) {
                                paymentConsumer.bindAction { viewModel.initPayment() }
                            }
                        }
                    }
                )
            }
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { innerPadding ->
        if(roamingStatusConsumer.loadingState.value){
            // While roaming status loads the form is not composed at all, so any state remembered
            // inside the content starts fresh once loading ends.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CommonProgressComposable()
            }
        }else {
            Box(modifier = Modifier.fillMaxSize()) {
                // Focus changes from the content feed pendingAction, which the pay button reads
                // before it hides the keyboard.
                PaymentInitiatorContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    uiState = uiState,
                    onAmountChanged = { viewModel.updateAmount(it) },
                    onFocusedEvent = { pendingAction.value = it },
                    onAction = null
                )
                // Drawn after the content inside the same Box, so the spinner sits on top of the
                // still visible form while the payment request loads.
                if (paymentConsumer.loadingState.value) {
                    CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
