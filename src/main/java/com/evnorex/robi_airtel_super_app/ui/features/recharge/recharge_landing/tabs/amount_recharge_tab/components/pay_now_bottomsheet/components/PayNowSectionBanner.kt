/*
 * Shows the bKash pinless banner as composable slot content. Because rechargeInfoState.value is
 * read inside invoke, the banner recomposes when the recharge info arrives or changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * bKash pinless banner taken from the recharge info, shown through [ToComposable].
 */
internal class PayNowSectionBanner(
    private val rechargeInfoState: State<RechargeInfoResponse?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Until the recharge info loads, data is null and ToComposable has only the local
        // placeholder drawable to work with.
        ToComposable(
            data = rechargeInfoState.value?.bkashPinlessBanner,
            modifier = Modifier.padding(bottom = 32.dp),
            placeholder = R.drawable.amount_recharge_bkashpinless_banner,
        )
    }
}
