/*
 * Draws the purchase bottom bar as a BuyNowSection that shows the price, sits above the scaffold's
 * bottom window inset and is disabled while isLoading holds true. A tap runs a PaymentOptionAction
 * built from the chosen payment option, the buy callback and the payment-sheet state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.packpurchase.BuyNowSection
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

@Composable
internal fun PackDetailsBottomBar(
    offer: Offer?,
    price: Price,
    paymentOption: PaymentOption?,
    onBuyClick: () -> Unit,
    isLoading: MutableState<Boolean>,
    showPaymentSheet: MutableState<RechargeSectionControl?>,
) {
    BuyNowSection(
        modifier = Modifier.padding(
            bottom = ScaffoldDefaults.contentWindowInsets.asPaddingValues()
                .calculateBottomPadding()
        ),
        price = price,
        isEnabled = !isLoading.value,
        onBuyNow = remember(paymentOption, onBuyClick) {
            val action = PaymentOptionAction(
                paymentOption, onBuyClick, showPaymentSheet, 0
            )
            // Wrapping the action in a plain lambda hands BuyNowSection a () -> Unit, whatever
            // PaymentOptionAction's own type is.
            val click: () -> Unit = { action.invoke() }
            click
        }
    )
}
