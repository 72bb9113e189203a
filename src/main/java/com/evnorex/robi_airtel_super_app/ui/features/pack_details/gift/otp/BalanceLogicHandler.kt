/*
 * Provisions a gifted offer paid from balance, then opens the purchase result screen. The
 * repository call runs first. If its response lacks an offer, it is patched with the caller's
 * offer, and only that patched copy reaches the route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * Purchase an offer for gift from available balance
 */
suspend fun purchaseOfferGift(
    viewModel: PackGiftOtpViewModel,
    provisioningRequest: ProvisioningRequest,
    offer: Offer?,
    navController: NavHostController
): PackagePurchaseSuccessResponse? {
    val response = viewModel.packageRepository.giftPackageProvisioning(
        provisioningRequest,
    )
    // A null response stays null here, so the success route then carries no response, and the
    // caller gets the unpatched one.
    val finalResponse = if (response?.offer == null) {
        response?.copy(offer = offer)
    } else response
    val route = PackDetailsRoute.PurchaseSuccessFailedRoute(
        isSuccess = true,
        topTag = offer?.topTag,
        packagePurchaseSuccessResponse = finalResponse
    )
    navController.navigate(route)
    return response
}
