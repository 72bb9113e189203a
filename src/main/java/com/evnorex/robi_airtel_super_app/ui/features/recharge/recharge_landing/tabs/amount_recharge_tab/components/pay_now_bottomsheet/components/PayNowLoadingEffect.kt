/*
 * Mirrors the local loading flag into the recharge view model: whenever isLoading.value changes,
 * the effect restarts and passes the new value to isSubmittingState.e, including the initial value
 * on first composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

@Composable
fun PayNowLoadingEffect(
    amountRechargeViewModel: AmountRechargeViewModel,
    isLoading: MutableState<Boolean>
) {
    LaunchedEffect(isLoading.value) {
        amountRechargeViewModel.isSubmittingState.e(isLoading.value)
    }
}
