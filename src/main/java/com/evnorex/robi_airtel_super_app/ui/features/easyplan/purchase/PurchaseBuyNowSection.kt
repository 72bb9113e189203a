/*
 * Lays out the buy-now bar of the easy plan purchase screen, showing the price and enabled state
 * and handing the buy tap and timer handling to an auto-pay configure action. The sheet, payment
 * option and timer states are passed through to that action as mutable holders, so the action can
 * change state that the caller also reads.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.packpurchase.BuyNowSection
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureActionLambda
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

internal class PurchaseBuyNowSection(
    private val easyPlanState: EasyPlanState?,
    private val offer: Offer?,
    private val price: Price,
    private val number: String,
    private val planTitle: String,
    private val paymentOption: PaymentOption,
    private val isDefault: Boolean,
    private val onBuy: () -> Unit,
    private val isEnabled: State<Boolean>,
    private val showSheet: MutableState<Boolean>,
    private val selectedOption: MutableState<PaymentOption?>,
    private val timerState: MutableState<Long?>,
) {
    @Composable
    operator fun invoke() {
        val basePrice = remember(easyPlanState) {
            val tax = easyPlanState?.tax.takeIf {
                it != 0f
            }
            easyPlanState?.totalPrice?.div(tax ?: 1f)
        }
        val taxPrice = remember(basePrice) {
            easyPlanState?.totalPrice?.minus(basePrice ?: 0f)
        }
        // The bottom padding comes from the scaffold's default content window insets, which keeps
        // the bar clear of the system bars. The timer counter is null when there is no offer.
        // Reading isEnabled.value here makes this section recompose whenever that state changes.
        BuyNowSection(
            Modifier.padding(bottom = ScaffoldDefaults.contentWindowInsets.asPaddingValues().calculateBottomPadding()),
            price = price,
            timerCounter = offer?.timerExpired,
            isEnabled = isEnabled.value,
            timerAction = AutoPayConfigureActionLambda(
                number,
                planTitle,
                paymentOption,
                isDefault,
                onBuy,
                showSheet,
                selectedOption,
                timerState
            )
        )
    }
}
