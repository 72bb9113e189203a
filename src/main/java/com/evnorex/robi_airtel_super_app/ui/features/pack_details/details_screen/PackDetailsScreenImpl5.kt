/*
 * Builds the pack details bottom bar as a single BuyNowSection. Its price, expiry timer and
 * enabled state come from the offer, the chosen payment option, the recipient number and the retry
 * state, and a tap goes to onBuyClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.packpurchase.BuyNowSection
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

@Composable
fun PackDetailsBottomBar(
    buyingFor: BuyingForType,
    recipientNumber: String,
    selected: String?,
    retryState: Pair<Boolean, Any?>,
    offer: Offer?,
    price: Price?,
    freeSubscriptions: List<PackItemUIModel>?,
    paymentOption: PaymentOption?,
    isGift: Boolean,
    onBuyClick: () -> Unit,
    isGooglePay: MutableState<Boolean>,
    googlePayData: MutableState<String?>
) {
    // Buy Now always shows for self; for others it also needs the last gift result to report
    // true, and a chosen payment option; a pack bought for another number needs a valid number.
    val isOthers = buyingFor == BuyingForType.OTHERS || isGift
        // This flag sets only the button's enabled state, and offer and paymentOption are needed
        // in every case. The phone check runs only when buyingFor is OTHERS, so a gift with
        // buyingFor SELF needs retryState.first but not a valid number. For example, OTHERS with
        // an invalid number stays disabled even when retryState.first is true.
        val canShowBuyNow = offer != null && paymentOption != null &&
                (!isOthers || retryState.first) && (buyingFor != BuyingForType.OTHERS || isValidBdPhone(recipientNumber))

        // The price falls back to the offer's own price when none is passed in. The bottom padding
        // comes from the scaffold's default content window insets.
        BuyNowSection(
            modifier = Modifier.padding(
                bottom = ScaffoldDefaults.contentWindowInsets.asPaddingValues().calculateBottomPadding()
            ),
            price = price ?: offer?.price,
            expiryTime = offer?.timerExpired,
            isEnabled = canShowBuyNow,
            onBuyNow = onBuyClick
        )
}
