package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse

/**
 * Purchases the plan with the current [setDefault] choice and returns the direct purchase data, if any.
 */
suspend fun purchaseDetailsSetDefaultEffect(
    model: PurchaseDetailsViewModel,
    setDefault: MutableState<Boolean>
): EasyPlanPurchaseSuccessResponse? {
    // Returns null when the purchase result is null or has no direct purchase data.
    return (model.purchaseEasyPlanBalance(setDefault.value) as? EasyPlanPurchaseResponse.DirectPurchaseResponse)?.purchaseSuccessResponse
}
