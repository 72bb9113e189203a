/*
 * Declares the suspend Retrofit calls for e-bills: the bill list, the email subscription status,
 * one bill's detail and download link, and sending and verifying the OTP for activating an email.
 * Unlike most service interfaces alongside it, every call here returns a non-null ApiResponse.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.OtpAskedBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.VerifyOtpBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDownloadUrlResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EmailSubscriptionStatusForBillResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the roaming-bill endpoints; paths are resolved against the base URL setting.
 */
interface RoamingBillApiService {

    @GET("/roaming-bill/api/v1/e-bill-list")
    suspend fun getEBillList(): ApiResponse<EBillListResponse>

    @GET("/roaming-bill/api/v1/e-bill-status")
    suspend fun getEBillStatus(): ApiResponse<EmailSubscriptionStatusForBillResponse>

    /**
     * billId is required and sent as ?billId=. getEBillDownloadLink below takes the same parameter
     * and returns a BillDownloadUrlResponse.
     */
    @GET("/roaming-bill/api/v1/e-bill-detail")
    suspend fun getEBillDetail(@Query("billId") billId: String): ApiResponse<Bill>

    @GET("/roaming-bill/api/v1/e-bill-download-link")
    suspend fun getEBillDownloadLink(@Query("billId") billId: String): ApiResponse<BillDownloadUrlResponse>

    /**
     * Both OTP calls post their request object as the body. The send call answers with
     * SendOtpResponse and this verify call with VerifyOtpResponseForActivatingEmail.
     */
    @POST("/roaming-bill/api/v1/verify-otp-for-activating-email")
    suspend fun verifyOtpForActivatingEmail(@Body verifyOtpBodyForActivatingEmail: VerifyOtpBodyForActivatingEmail): ApiResponse<VerifyOtpResponseForActivatingEmail>

    @POST("/roaming-bill/api/v1/send-otp-for-activating-email")
    suspend fun sendOtpForActivatingEmail(@Body otpAskedBodyForActivatingEmail: OtpAskedBodyForActivatingEmail): ApiResponse<SendOtpResponse>
}
