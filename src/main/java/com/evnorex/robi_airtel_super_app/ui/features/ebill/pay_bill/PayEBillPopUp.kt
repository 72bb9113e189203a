/*
 * Shows the pay-bill dialog while isVisible is true. It loads the balance through an action
 * consumer that runs in the view model's scope, and it shows a progress container while that load
 * runs. Once balance data exists, it renders the bill bottom sheet. An error from the load closes
 * the popup. Choosing pay now also closes the popup, then opens recharge landing with a recharge
 * type and an optional prefilled amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.DialogPayBillBottomSheet
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import kotlin.math.ceil

@Composable
fun PayEBillPopUp(
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // Returning before hiltViewModel means a hidden popup neither gets the view model nor starts a
    // fetch.
    if(!isVisible) return

    val rootNavHostController = rootNavHostController()

    val vm: EBillDialogViewModel = hiltViewModel()
    val balance by vm.balance.collectAsStateWithLifecycle()
    val actionConsumerVM = autoUserActionConsumer(
        false,
        scope = vm.viewModelScope,
        onError = { _, _ -> onDismiss() }
    )
    // Keyed on Unit, the fetch runs once each time the popup enters composition, not on every
    // recomposition. Passing false means the fetched balance is not saved to the cache.
    LaunchedEffect(Unit) {
        actionConsumerVM.bindAction {
            vm.getBalance(false)
        }
    }

    CenterProgressContainer(
        isLoading = actionConsumerVM.loadingState.value
    ) {
        // Until balance is non-null, only the progress container shows.
        balance?.let {
            // The amount is rounded up and prefilled only for the two bill rows, and only when it
            // isn't zero; otherwise it is null. For example, index 0 with 249.3 gives 250, index 1
            // with 0.0 gives null, and index 2 always gives null.
            DialogPayBillBottomSheet(
                visible = true,
                onDismiss = onDismiss,
                data = it,
                onClickPayNow = { index, amount ->
                    onDismiss()
                    // The chosen bill (0 this month, 1 last month, else a custom amount) opens recharge.
                    val type = when (index) { 0 -> Rechargetype.paybill_total; 1 -> Rechargetype.paybill_last_month; else -> Rechargetype.recharge }
                    rootNavHostController.navigate(
                        RechargeRoute.RechargeLandingRoute(RechargeLandingDataModel(amount = ceil(amount).toInt().takeIf { index < 2 && it != 0 }, rechargeType = type))
                    )
                }
            )
        }
    }

}
