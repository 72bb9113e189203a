/*
 * Draws the list of payment methods once the recharge info has loaded. It passes the methods from
 * the recharge info, together with the list state it is given, to PaymentMethods.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.PaymentMethods

class PaymentMethodsItem(
    private var listState: LazyListState,
    private var rechargeDataState: State<RechargeInfoResponse?>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        // Nothing is emitted until the recharge info arrives. The methods themselves may still be
        // null, and they are passed on unchanged.
        if (rechargeDataState.value != null) {
            val list = rechargeDataState.value?.methods
            PaymentMethods(
                modifier = Modifier.padding(top = 32.dp),
                list = list,
                listState = listState
            )
        }
    }
}
