/*
 * Declares the easy-plan Retrofit calls: reading the configuration, the terms and the combination
 * table; starting a purchase either directly or together with a recharge; polling recharge status
 * by order id; and requesting a gift verification OTP. Both purchase starts send a
 * ProvisioningRequest body. The combination data arrives as a map from string keys to possibly
 * null EasyPlanCombination entries. Every return type is a nullable ApiResponse.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanCombination
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanTNCResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the easyplan endpoints; paths are resolved against the base URL setting.
 */
interface EasyPlanApiService {

    /**
     * Returns an EasyPlanPurchaseResponse. The recharge-status POST takes a required orderId query
     * and has no body, so Retrofit sends it with an empty request body and returns the
     * purchase-success payload.
     */
    @POST("/easyplan/api/v1/call-easy-plan-with-recharge")
    suspend fun callEasyPlanWithRecharge(@Body providingRequest: ProvisioningRequest): ApiResponse<EasyPlanPurchaseResponse>?

    @POST("/easyplan/api/v1/call-easy-plan-recharge-status")
    suspend fun callEasyPlanRechargeStatus(@Query("orderId") orderId: String): ApiResponse<EasyPlanPurchaseSuccessResponse>?

    @GET("/easyplan/api/v1/easy-plan-configuration")
    suspend fun getEasyPlanConfiguration(): ApiResponse<EasyPlanConfig>?

    @GET("/easyplan/api/v1/easy-plan-terms-and-condition")
    suspend fun getEasyPlanTermsAndCondition(): ApiResponse<EasyPlanTNCResponse>?

    @POST("/easyplan/api/v1/call-easy-plan-purchase")
    suspend fun callEasyPlanPurchase(@Body requestBody: ProvisioningRequest): ApiResponse<EasyPlanPurchaseResponse>?

    @POST("/easyplan/api/v1/send-gift-verification-otp")
    suspend fun sendGiftVerificationOtp(): ApiResponse<SendOtpResponse>?

    @GET("/easyplan/api/v1/easy-plan-combination-data")
    suspend fun getEasyPlanCombinationData(): ApiResponse<Map<String, EasyPlanCombination?>>?
}
