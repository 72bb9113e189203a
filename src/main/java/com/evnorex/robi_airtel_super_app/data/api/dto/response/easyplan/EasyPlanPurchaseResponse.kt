package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse

/**
 * An easy-plan purchase either completes at once (responseType "direct") or needs a payment first;
 * see EasyPlanResponseDeserializer.
 */
sealed class EasyPlanPurchaseResponse {
    data class DirectPurchaseResponse(
        val purchaseSuccessResponse: EasyPlanPurchaseSuccessResponse?,
    ) : EasyPlanPurchaseResponse()

    data class NonDirectRechargeResponse(
        val rechargeInitiateResponse: RechargeInitiateResponse?,
    ) : EasyPlanPurchaseResponse()
}
