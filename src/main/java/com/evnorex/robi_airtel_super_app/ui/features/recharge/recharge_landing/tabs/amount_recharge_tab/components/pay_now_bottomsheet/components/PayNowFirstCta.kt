/*
 * Renders the full-width primary pay-now button of the pay-now sheet. Its click action is a
 * PayNowConfirmAction that holds the payment state, analytics, both view models, the auto-action
 * consumer and the amount and method states, with the trailing argument 0. The second and third
 * buttons build the same action with 1 and 2 instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

@Composable
fun PayNowFirstCta(
    analytics: AnalyticsManager,
    totalAmountState: State<Int>,
    amountRechargeViewModel: AmountRechargeViewModel,
    selectedMethodState: State<Method?>,
    googlePayViewModel: GooglePayViewModel,
    autoUserActionConsumer: AutoUserActionConsumer<Any?>,
    paymentState: MutableState<PaymentState>
) {
    PrimaryCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(
            analytics, totalAmountState, amountRechargeViewModel,
            selectedMethodState, googlePayViewModel, autoUserActionConsumer
        ) {
            PayNowConfirmAction(
                paymentState, analytics, amountRechargeViewModel, googlePayViewModel,
                autoUserActionConsumer, totalAmountState, selectedMethodState, 0
            )
        },
        text = stringResource(R.string.pay_now)
    )
}
