package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest

/**
 * Easy plan operations return Any?, so callers cast the result. Purchase and activate pass price
 * as Double and validity as Int.
 */
interface EasyPlanRepository {
    suspend fun getEasyPlans(): Any?
    suspend fun getEasyPlanStatus(): Any?
    suspend fun provisionEasyPlan(request: ProvisioningRequest): Any?
    suspend fun cancelEasyPlanProvisioning(request: ProvisioningRequest): Any?
    suspend fun purchaseEasyPlan(price: Double, packId: String, validity: Int): Any?
    suspend fun getEasyPlanOffers(): Any?
    suspend fun getEasyPlanBalance(): Any?
    suspend fun getEasyPlanHistory(): Any?
    suspend fun activateEasyPlan(price: Double, name: String, validity: Int): Any?
    suspend fun getEasyPlanDetails(planId: String): Any?
}
