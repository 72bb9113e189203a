package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions

/**
 * Redeems [offer] with loyalty points: the pack is provisioned through its own (loyalty) channel,
 * paid in points (purchase option point2tk). Null without an offer, or when the server did not provision it directly.
 */
internal suspend fun OffersViewModel.redeemAction(offer: Offer?): PackagePurchaseSuccessResponse? {
    offer ?: return null
    val response = packageRepository.callChannelSpecificProvisioning(
        ProvisioningRequest(
            packageId = offer.id,
            provider = offer.provider,
            title = offer.title,
            offeringId = offer.packId,
            price = offer.price?.totalPrice,
            purchaseOption = PurchaseOptions.point2tk,
        )
    )
    return (response as? PurchaseResponse.DirectPurchaseResponse)?.purchaseSuccessResponse
}
