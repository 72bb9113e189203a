/*
 * Runs a recharge-based pack purchase for the view model. A gift is handed to a callback, while a
 * self purchase logs analytics, calls purchasePackage with the auto-renew flag and routes the
 * response. A direct purchase completes through onPurchase and returns null; a non-direct one
 * returns its RechargeInitiateResponse for the caller to continue. A failure logs the checkout as
 * not started and rethrows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.createPaymentBundle
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType

internal suspend fun PackDetailsViewModel.purchaseRecharge(
    request: RechargeInitiateRequest,
    analytics: AnalyticsManager,
    paymentOptionName: String,
    offer: Offer,
    giftToPurchase: (request: RechargeInitiateRequest) -> Unit,
    onPurchase: (PackagePurchaseSuccessResponse?) -> Unit,
    selfOrOthersType: MutableState<BuyingForType>,
    autoRenew: MutableState<Boolean>
): RechargeInitiateResponse? {
    // Buying for others skips analytics and purchasePackage entirely; the gift callback owns that
    // request and the caller gets null.
    if (selfOrOthersType.value == BuyingForType.OTHERS) {
        giftToPurchase(request)
        return null
    }

    analytics.trackEvent(
        "5bbbb1",
        createPaymentBundle(
            buyUsing = "recharge",
            paymentMethod = request.paymentMethod ?: ""
        )
    )

    analytics.logAddToWishlist(
        offer = offer,
        buyUsing = "recharge"
    )

    try {
        val purchaseResponse =
            this@purchaseRecharge.purchasePackage(autoRenew.value, request)
        // Logged only after purchasePackage returns, so packPurchaseStarted true means the call
        // did not throw.
        analytics.logInitiatedCheckout(
            paymentOptionName,
            offer,
            buyUsing = "recharge",
            packPurchaseStarted = true
        )

        return when (purchaseResponse) {
            is PurchaseResponse.DirectPurchaseResponse -> {
                onPurchase(purchaseResponse.purchaseSuccessResponse)
                null
            }

            is PurchaseResponse.NonDirectRechargeResponse -> {
                purchaseResponse.rechargeInitiateResponse
            }

            // A null response yields null without calling onPurchase.
            null -> null
        }
    } catch (exception: Exception) {
        analytics.logInitiatedCheckout(
            paymentOptionName,
            offer,
            buyUsing = "recharge",
            packPurchaseStarted = false
        )
        // Rethrown after logging so the caller still sees the failure.
        throw exception
    }
}
