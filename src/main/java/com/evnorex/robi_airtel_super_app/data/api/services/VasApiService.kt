/*
 * Declares the suspend Retrofit calls for value-added services: eligibility, service status checks
 * and updates, one service's details, offers, landing status, subscribing with a follow-up status
 * check by invoice id, and unsubscribing. Every call returns a nullable ApiResponse, which
 * VasRepositoryImpl unwraps to its data. checkVasServiceStatus and updateVasServiceStatus post the
 * same VasServiceStatusBody to different paths. subscribeVas and checkSubscriptionStatus share the
 * VasSubscribeInitiateResponse payload type.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasServiceStatusBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasUnSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasActivateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasManageResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeReason
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeSuccessResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the value-added-service (VAS) endpoints that VasRepository forwards to;
 * paths are resolved against the base URL setting.
 */
interface VasApiService {

    /**
     * Nullable query values such as key, query, msisdn and invoiceId are omitted when null.
     * getVasDetails instead substitutes serviceId into the {serviceId} path segment, URL-encoded,
     * so it must be non-null, and a value like "a/b" does not add an extra segment.
     */
    @GET("/vas/api/v1/vas-eligibility")
    suspend fun checkVasEligibility(@Query("key") key: String?): ApiResponse<VasDetails>?

    @POST("/vas/api/v1/vas-service-status")
    suspend fun checkVasServiceStatus(@Body body: VasServiceStatusBody): ApiResponse<Any>?

    @GET("/vas/api/v1/unsubscribe-reasons")
    suspend fun getActiveVasServices(): ApiResponse<ItemListResponse<VasUnsubscribeReason>>?

    @GET("/vas/api/v1/vas/{serviceId}")
    suspend fun getVasDetails(@Path("serviceId") serviceId: String): ApiResponse<VasItem>?

    @GET("/vas/api/v1/manage")
    suspend fun getVasOffer(@Query("query") query: String?): ApiResponse<VasManageResponse>?

    @POST("/vas/api/v1/vases/deactivate_all")
    suspend fun getVasServices(): ApiResponse<VasUnsubscribeSuccessResponse>?

    @GET("/vas/api/v1/vas-landing")
    suspend fun getVasSubscriptionStatus(@Query("msisdn") msisdn: String?): ApiResponse<VasActivateResponse>?

    @POST("/vas/api/v1/subscribe")
    suspend fun subscribeVas(@Body body: VasSubscribeRequest): ApiResponse<VasSubscribeInitiateResponse>?

    @GET("/vas/api/v1/subscription-status")
    suspend fun checkSubscriptionStatus(@Query("invoiceId") invoiceId: String?): ApiResponse<VasSubscribeInitiateResponse>?

    @POST("/vas/api/v1/unsubscribe")
    suspend fun unsubscribeVas(@Body body: VasUnSubscribeRequest): ApiResponse<VasUnsubscribeSuccessResponse>?

    @POST("/vas/api/v1/vas-service-status/update")
    suspend fun updateVasServiceStatus(@Body body: VasServiceStatusBody): ApiResponse<Any>?
}
