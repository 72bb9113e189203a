/*
 * Shows the roaming bill-payment flow, and the view model's payType decides which path it takes.
 * Prepaid users are sent straight to the payment screen with no amount, and the dialog closes.
 * Postpaid users trigger a fresh balance fetch through autoUserActionConsumer; its loading flag
 * drives the progress container, and its error handler closes the dialog. Once payBillData
 * arrives, a bill bottom sheet lets the user pick an amount to pay.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.DialogPayBillBottomSheet
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import kotlin.math.ceil
import retrofit2.HttpException

@Composable
fun RoamingPayBillDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    // The view model, state and effect below are only obtained while the dialog is visible.
    if (!visible) return

    val navController = rootNavHostController()
    val viewModel = hiltViewModel<RoamingPayBillDialogViewModel>()
    val payType by viewModel.payType.collectAsStateWithLifecycle()
    val payBillData by viewModel.payBillData.collectAsStateWithLifecycle()

    val (balanceLoading, setBalanceLoading) = remember { mutableStateOf(false) }
    // Remembered once, so the consumer receives the same loading callback on every recomposition.
    val balanceLoader = remember { { loading: Boolean -> setBalanceLoading(loading) } }
    // The handler ignores both arguments it gets; any reported error just closes the dialog.
    val balanceRetryHandler = remember(onDismiss) { { _: Any?, _: Any? -> onDismiss() } }

    val balanceCall = autoUserActionConsumer(
        onLoading = balanceLoader,
        exceptions = hashSetOf(HttpException::class),
        onError = balanceRetryHandler,
        scope = viewModel.viewModelScope
    )

    // Keyed on payType, so a branch runs once for each new value; null does nothing until the view
    // model emits a type.
    LaunchedEffect(payType) {
        when (payType) {
            PayType.prepaid -> {
                navController.navigate(RoamingRoute.PaymentInitiatorRoute(""))
                onDismiss()
            }

            PayType.postpaid -> {
                balanceCall.bindAction {
                    viewModel.getBalance(useCache = false)
                }
            }

            null -> {}
        }
    }

    // Only postpaid draws anything here, since prepaid has already navigated away in the effect.
    if (payType == PayType.postpaid) {
        CenterProgressContainer(
            isLoading = balanceLoading,
        ) {
            // The sheet waits for payBillData; a chosen amount of 12.3 is rounded up by ceil to
            // 13.0 and sent as "13.0".
            payBillData?.let { bottomSheetData ->
                val onPayNow = remember(navController, onDismiss) {
                    { _: Int, amount: Float ->
                        onDismiss()
                        // The dialog is closed before moving to the payment of the chosen bill; a
                        // custom amount (reported as 0) is typed on the payment screen.
                        navController.navigate(
                            RoamingRoute.PaymentInitiatorRoute(if (amount > 0f) ceil(amount).toString() else "")
                        )
                    }
                }

                // visible is fixed to true because the hidden case returned early.
                DialogPayBillBottomSheet(
                    visible = true,
                    onDismiss = onDismiss,
                    data = bottomSheetData,
                    onClickPayNow = onPayNow,
                )
            }
        }
    }
}
