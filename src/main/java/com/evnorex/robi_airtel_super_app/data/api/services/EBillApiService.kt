/*
 * Declares the e-bill Retrofit calls: the bill list, landing items, one bill's detail and download
 * link looked up by billId, the e-mail subscription status, the address mapper and the
 * billing-address status. Two changes are each split into a send-OTP call and a verify-OTP call
 * with different body types: updating the billing address, and activating bill e-mail. Both
 * send-OTP calls return the shared SendOtpResponse. A null billId removes the parameter from the
 * URL rather than sending an empty one. The billing-address bodies are nullable in the signatures,
 * but Retrofit rejects a null body value when it builds the request.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.OtpAskedBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.VerifyOtpBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDownloadUrlResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EmailSubscriptionStatusForBillResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.AddressMapperResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the ebill endpoints; paths are resolved against the base URL setting.
 */
interface EBillApiService {

    /**
     * Like every method in this interface, this one declares a nullable ApiResponse return.
     * Callers therefore null-check the result before reading the wrapper, while HTTP errors and
     * network failures still arrive as thrown exceptions.
     */
    @GET("/ebill/api/v1/e-bill-list")
    suspend fun getEBillList(): ApiResponse<EBillListResponse>?

    @GET("/ebill/api/v1/e-bill-landing")
    suspend fun getEBillLanding(): ApiResponse<ItemListResponse<EBillLandingItem>>?

    @GET("/ebill/api/v1/address-mapper")
    suspend fun getAddressMapper(): ApiResponse<AddressMapperResponse>?

    @GET("/ebill/api/v1/e-bill-detail")
    suspend fun getEBillDetail(@Query("billId") billId: String?): ApiResponse<Bill>?

    @GET("/ebill/api/v1/e-bill-status")
    suspend fun getEBillStatus(): ApiResponse<EmailSubscriptionStatusForBillResponse>?

    @POST("/ebill/api/v1/send-otp-for-updating-billing-address")
    suspend fun sendOtpForUpdatingBillingAddress(@Body body: BillingAddressUpdateBody?): ApiResponse<SendOtpResponse>?

    @POST("/ebill/api/v1/verify-otp-for-updating-billing-address")
    suspend fun verifyOtpForUpdatingBillingAddress(@Body payload: BillingAddressUpdatePayload?): ApiResponse<BillingAddressUpdateResponse>?

    @POST("/ebill/api/v1/send-otp-for-activating-email")
    suspend fun sendOtpForActivatingEmail(@Body otpAskedBodyForActivatingEmail: OtpAskedBodyForActivatingEmail): ApiResponse<SendOtpResponse>?

    @POST("/ebill/api/v1/verify-otp-for-activating-email")
    suspend fun verifyOtpForActivatingEmail(@Body verifyOtpBodyForActivatingEmail: VerifyOtpBodyForActivatingEmail): ApiResponse<VerifyOtpResponseForActivatingEmail>?

    @GET("/ebill/api/v1/e-bill-download-link")
    suspend fun getEBillDownloadLink(@Query("billId") billId: String?): ApiResponse<BillDownloadUrlResponse>?

    @GET("/ebill/api/v1/billing-address-status")
    suspend fun getBillingAddressStatus(): ApiResponse<BillingAddressStatus>?
}
