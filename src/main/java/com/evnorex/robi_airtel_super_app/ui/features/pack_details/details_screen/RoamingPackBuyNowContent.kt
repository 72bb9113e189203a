/*
 * Shows the buy-now section for a roaming pack, with the price and timer taken from the offer. The
 * section is marked as a gift when the purchase is for others. The buy click goes through a
 * PaymentOptionAction, which works from the selected payment option, falls back to the given click
 * handler and receives the recipient state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.packpurchase.BuyNowSection
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.PaymentOptionAction
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

@Composable
private fun RoamingPackBuyNowContent(
    offer: Offer?,
    buyingForType: BuyingForType,
    paymentOption: PaymentOption,
    onBuyClick: () -> Unit,
    autoRenew: Boolean,
    checkedState: State<Boolean>,
    giftToState: MutableState<String>,
) {
    // The bottom padding equals the navigation bar inset, which keeps the section above the system
    // navigation bar.
    BuyNowSection(
        modifier = Modifier.padding(
            bottom =
                WindowInsets.navigationBars
                    .asPaddingValues()
                    .calculateBottomPadding(),
        ),
        price = offer?.price,
        timerExpired = offer?.timerExpired,
        isGift = buyingForType == BuyingForType.OTHERS,
        isAutoRenewable = checkedState.value,
        isAutoRenew = autoRenew,
        onBuyClick =
            remember(paymentOption, onBuyClick) {
                // The action is rebuilt only when paymentOption or onBuyClick changes, since those
                // are the remember keys. A different giftToState holder passed later keeps the
                // earlier instance.
                PaymentOptionAction(
                    option = paymentOption,
                    fallbackAction = onBuyClick,
                    rechargeSectionState = giftToState,
                )
            },
    )
}
