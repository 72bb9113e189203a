/*
 * Submits a roaming pack purchase that carries a recharge request, and sends it to the gift flow
 * instead when a giftable pack is bought for others. Otherwise it logs analytics and calls
 * purchasePackage. A direct purchase result is passed to onPurchase, and a non-direct recharge
 * initiate response is returned for the caller to continue with.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingGiftPurchaseEvent
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackGiftViewModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.logInitiatedCheckout
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.logAddToWishlist
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

// When a giftable pack is bought for another number, the request is handed to the gift flow and `null` is returned;
// otherwise the recharge initiate response (if any) is returned.
internal suspend fun submitActiveGift(
    request: RechargeInitiateRequest,
    roamingPackGiftViewModel: RoamingPackGiftViewModel,
    analyticsManager: AnalyticsManager,
    offer: Offer?,
    googlePayViewModel: GooglePayViewModel,
    model: RoamingPackDetailsViewModel,
    onPurchase: (PackagePurchaseSuccessResponse?) -> Unit,
    realRechargeAmount: State<Int?>,
    selectedPack: State<Offer?>,
    selfOrOthersType: State<BuyingForType?>,
    rechargeRequest: MutableState<RechargeInitiateRequest?>,
    selectedPaymentOption: State<PaymentOption?>,
    autoRenew: MutableState<Boolean>,
): RechargeInitiateResponse? {
    // The copy with realRechargeAmount is used only on the gift path; the purchase below uses the
    // unchanged request.
    val rechargeInitiateRequest = request.copy(amount = realRechargeAmount.value)

    // A null giftable flag counts as not giftable, and both conditions must hold before the gift
    // flow is used.
    if (selectedPack.value?.giftable == true && selfOrOthersType.value == BuyingForType.OTHERS) {
        // The request is stored before the event is emitted, so it is already set when the gift
        // flow receives the event.
        rechargeRequest.value = rechargeInitiateRequest
        roamingPackGiftViewModel.mutableEventFlow.emit(
            RoamingGiftPurchaseEvent(
                rechargeInitiateRequest
            )
        )
        return null
    }

    val paymentMethod = request.paymentMethod
    // A missing payment option is logged as the string "null".
    logAddToWishlist(analyticsManager, offer, selectedPaymentOption.value.toString())

    return try {
        // A card token marks Google Pay as available before the purchase call.
        if (request.cardToken != null) {
            googlePayViewModel.setAvailable()
        }

        val purchaseResponse = model.purchasePackage(autoRenew.value, request)
        // Checkout is logged only after purchasePackage returns without throwing.
        logInitiatedCheckout(
            analyticsManager,
            paymentMethod,
            offer,
            selectedPaymentOption.value.toString(),
            false
        )
        when (purchaseResponse) {
            is PurchaseResponse.DirectPurchaseResponse -> {
                onPurchase(purchaseResponse.purchaseSuccessResponse)
                null
            }

            is PurchaseResponse.NonDirectRechargeResponse -> {
                purchaseResponse.rechargeInitiateResponse
            }

            null -> null
        }
    } catch (e: Exception) {
        // Failures are logged and then rethrown, so the caller still sees them; the gift emit
        // above is outside this handler.
        logException(e)
        throw e
    }
}
