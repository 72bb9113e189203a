/*
 * Renders the full-width secondary text button labeled with the cancel-payment string in the
 * pay-now sheet. It builds the same PayNowConfirmAction as the first and third buttons from the
 * shared payment state, analytics, view models, consumer and amount and method states. It differs
 * only in the trailing argument 1 and the button style.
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
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

@Composable
fun PayNowSecondCta(
    analytics: AnalyticsManager,
    totalAmountState: State<Int>,
    amountRechargeViewModel: AmountRechargeViewModel,
    selectedMethodState: State<Method?>,
    googlePayViewModel: GooglePayViewModel,
    autoUserActionConsumer: AutoUserActionConsumer<Any?>,
    paymentState: MutableState<PaymentState>
) {
    SecondaryTextCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(
            analytics, totalAmountState, amountRechargeViewModel,
            selectedMethodState, googlePayViewModel, autoUserActionConsumer
        ) {
            PayNowConfirmAction(
                paymentState, analytics, amountRechargeViewModel, googlePayViewModel,
                autoUserActionConsumer, totalAmountState, selectedMethodState, 1
            )
        },
        text = stringResource(R.string.desc_cancel_payment)
    )
}
