package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.packpurchase.BuyNowSection

@Composable
internal fun PackDetailsScreenImpl5.invoke() {
    // Buy Now always shows for self; for others it also needs a selected number whose eligibility
    // pair reports true.
    val isOthers = buyingForType == BuyingForType.OTHERS
        val isMsisdnValid = selectedNumber != null && eligibility.first
        val canShowBuyNow = isExpanded.value &&
                (buyingForType == BuyingForType.SELF || isMsisdnValid)

        // Bottom padding matches the scaffold's default window insets so the section clears the
        // system navigation area.
        BuyNowSection(
            modifier = Modifier.padding(
                bottom = ScaffoldDefaults.contentWindowInsets.asPaddingValues().calculateBottomPadding()
            ),
            price = price,
            selectedAddons = selectedAddons,
            offerExpiryTimer = offer?.timerExpired,
            canShowBuyNow = canShowBuyNow,
            isOthers = isOthers,
            onBuyClick = remember(paymentOption, isGooglePay, onBuyClick) {
                // Rebuilt only when the payment option, Google Pay flag or callback changes, so
                // the click handler stays the same instance across recompositions.
                PaymentOptionAction(
                    paymentOption = paymentOption,
                    isGooglePay = isGooglePay,
                    onBuyClick = onBuyClick,
                    pendingState = pendingState
                )
            },
            isGooglePay = isGooglePay
        )
}
