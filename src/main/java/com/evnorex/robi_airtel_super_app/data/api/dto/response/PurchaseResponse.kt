package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse

/**
 * A purchase either completes at once (responseType "direct") or needs a payment first; see
 * PurchaseResponseDeserializer.
 */
sealed class PurchaseResponse {
    data class DirectPurchaseResponse(
        val purchaseSuccessResponse: PackagePurchaseSuccessResponse?,
    ) : PurchaseResponse()

    data class NonDirectRechargeResponse(
        val rechargeInitiateResponse: RechargeInitiateResponse?,
    ) : PurchaseResponse()
}
