/*
 * Buys the selected roaming pack from balance and sends the user on according to the result. It
 * logs the wishlist and checkout events and calls purchasePackage with no recharge request. A
 * direct purchase opens the purchase success screen. A non-direct response opens the recharge
 * initiate screen, with success and failure status routes leading back into the roaming purchase
 * flow.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.logAddToWishlist
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.logInitiatedCheckout
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

internal suspend fun handleActivePurchase(
    analyticsManager: AnalyticsManager,
    offer: Offer?,
    model: RoamingPackDetailsViewModel,
    selectedPaymentOption: State<PaymentOption?>,
    autoRenew: MutableState<Boolean>,
    navController: NavHostController,
    selectedPack: State<Offer?>,
    paymentPageTitle: String
) {
    // Both events are logged before the purchase call, so they are recorded even when
    // purchasePackage throws; a missing payment option is logged as "null".
    analyticsManager.logAddToWishlist(offer, selectedPaymentOption.value.toString())
    analyticsManager.logInitiatedCheckout("Balance", offer, selectedPaymentOption.value.toString(), false)

    // Unlike submitActiveGift, no recharge request is passed here.
    val purchaseResponse = model.purchasePackage(autoRenew.value, null)
    when (purchaseResponse) {
        is PurchaseResponse.DirectPurchaseResponse -> {
            // When the success response has no offer, the selected pack is copied into it; a null
            // success response stays null.
            val finalResponse = if (purchaseResponse.purchaseSuccessResponse?.offer == null) {
                purchaseResponse.purchaseSuccessResponse?.copy(offer = selectedPack.value)
            } else {
                purchaseResponse.purchaseSuccessResponse
            }
            navController.navigate(
                RoamingRoute.RoamingPackPurchaseSuccessFailedRoute(
                    isSuccess = true,
                    successResponse = finalResponse
                )
            )
        }

        is PurchaseResponse.NonDirectRechargeResponse -> {
            // A missing initiate response ends the function without navigating.
            val response = purchaseResponse.rechargeInitiateResponse ?: return
            navController.navigate(
                RechargeRoute.RechargeInitiateRoute(
                    response,
                    successRoute = "roaming-pack-purchase/purchaseStatus?isSuccess=true&invoiceId=${response.invoiceId ?: ""}&roamingPack=${selectedPack.value?.toJsonString()?.let(Uri::encode) ?: ""}",
                    failedRoute = "roaming-pack-purchase/purchaseStatus?isSuccess=false&invoiceId=${response.invoiceId ?: ""}&roamingPack=${selectedPack.value?.toJsonString()?.let(Uri::encode) ?: ""}",
                    title = paymentPageTitle
                )
            )
        }

        // A null purchase response leads to no navigation.
        null -> Unit
    }
}
