/*
 * Declares the suspend Retrofit calls for automatic recharge payments. They cover subscribing,
 * listing, deleting, saving and updating an autopay setup, checking save status by invoice id, and
 * reading the recharge alert. The alert is served from a /subscription path rather than /autopay.
 * Save and update both send an AutoPaySaveAndSubscribeRequest and decode a PurchaseResponse.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.AutoPaySaveAndSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlertResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayDeleteResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySaveResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySettlementResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the autopay endpoints; paths are resolved against the base URL setting.
 */
interface AutoPayApiService {

    /**
     * deleteAutoPay always sends its Int id. updateAutoPay's id is nullable and is dropped from
     * the URL when null, so the request then carries only the body.
     */
    @POST("/autopay/api/v1/subscribe-auto-pay")
    suspend fun subscribeAutoPay(): ApiResponse<AutoPaySettlementResponse>?

    @GET("/autopay/api/v1/auto-pay-list")
    suspend fun getAutoPayList(): ApiResponse<AutoPayListResponse>?

    @GET("/subscription/api/v1/auto-recharge/alert")
    suspend fun getAutoPayAlert(): ApiResponse<AutoPayAlertResponse>?

    @POST("/autopay/api/v1/delete-auto-pay")
    suspend fun deleteAutoPay(@Query("id") id: Int): ApiResponse<AutoPayDeleteResponse>?

    @GET("/autopay/api/v1/save-and-subscribe-status")
    suspend fun getSaveAndSubscribeStatus(@Query("invoiceId") invoiceId: String): ApiResponse<AutoPaySaveResponse>?

    @POST("/autopay/api/v1/save-and-subscribe-auto-pay")
    suspend fun saveAndSubscribeAutoPay(@Body request: AutoPaySaveAndSubscribeRequest): ApiResponse<PurchaseResponse>?

    @POST("/autopay/api/v1/update-auto-pay")
    suspend fun updateAutoPay(@Query("id") id: Int?, @Body request: AutoPaySaveAndSubscribeRequest): ApiResponse<PurchaseResponse>?
}
