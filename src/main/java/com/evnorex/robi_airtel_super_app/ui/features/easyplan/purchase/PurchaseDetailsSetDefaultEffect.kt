package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import kotlinx.coroutines.flow.first

/**
 * Purchases the plan with the current [setDefault] choice by the chosen option: from the balance, or
 * through a recharge when the option needs one, whose payment is put in [recharge]. Returns the
 * direct purchase data, if any.
 */
suspend fun purchaseDetailsSetDefaultEffect(
    model: PurchaseDetailsViewModel,
    setDefault: MutableState<Boolean>,
    recharge: MutableState<RechargeInitiateResponse?>,
): EasyPlanPurchaseSuccessResponse? {
    val response = if (model.realRechargeAmount.first() > 0) model.purchaseEasyPlanRecharge(setDefault.value, RechargeInitiateRequest())
    else model.purchaseEasyPlanBalance(setDefault.value)
    recharge.value = (response as? EasyPlanPurchaseResponse.NonDirectRechargeResponse)?.rechargeInitiateResponse
    // Returns null when the purchase result is null or has no direct purchase data.
    return (response as? EasyPlanPurchaseResponse.DirectPurchaseResponse)?.purchaseSuccessResponse
}
