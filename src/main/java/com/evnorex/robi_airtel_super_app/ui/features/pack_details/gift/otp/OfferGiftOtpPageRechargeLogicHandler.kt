/*
 * Turns a purchase result held in Compose state into navigation, and exposes the repository call
 * that starts a gift purchase with recharge. A direct purchase goes straight to the result screen.
 * A recharge response opens the recharge screen, with success and failed routes built from its
 * invoice id by caller-supplied functions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast

/**
 * Navigates according to the purchase result; shows an error toast when the
 * recharge response has no invoice id.
 */
fun handlePurchaseResult(
    initiatePaymentResult: MutableState<PurchaseResponse?>,
    offer: Offer?,
    controller: NavHostController,
    context: Context,
    successRouteFetcher: (String) -> String,
    failedRouteFetcher: (String) -> String
) {
    // Nothing happens while the state still holds null, so this can run before any result arrives.
    val result = initiatePaymentResult.value ?: return
    when (result) {
        is PurchaseResponse.DirectPurchaseResponse -> {
            var finalResponse = result.purchaseSuccessResponse
            // A response without an offer gets the caller's offer so the result screen still has
            // it; a null response stays null.
            if (finalResponse?.offer == null) {
                finalResponse = result.purchaseSuccessResponse?.copy(offer = offer)
            }
            // The first three positional arguments set success to true and leave the next two
            // parameters null.
            controller.navigate(
                PackDetailsRoute.PurchaseSuccessFailedRoute(
                    true,
                    null,
                    null,
                    topTag = offer?.topTag,
                    packagePurchaseSuccessResponse = finalResponse
                )
            )
        }

        is PurchaseResponse.NonDirectRechargeResponse -> {
            val rechargeResponse = result.rechargeInitiateResponse
            // Both result routes are built from the invoice id, so without one only a toast is
            // shown and no navigation happens.
            if (rechargeResponse?.invoiceId == null) {
                showToast(context, context.getString(R.string.something_went_wrong))
            } else {
                controller.navigateKeepingDestination(
                    RechargeRoute.RechargeInitiateRoute(
                        rechargeInitiateResponse = rechargeResponse,
                        successRoute = successRouteFetcher(rechargeResponse.invoiceId!!),
                        failedRoute = failedRouteFetcher(rechargeResponse.invoiceId!!),
                        title = context.getString(R.string.amount_transfer_info)
                    )
                )
            }
        }
    }
}

/**
 * Starts the purchase for the provisioning request through the repository.
 */
suspend fun fetchRechargePurchase(
    viewModel: PackGiftOtpViewModel,
    provisioningRequest: ProvisioningRequest
) = viewModel.packageRepository.giftPackageWithRecharge(provisioningRequest)
