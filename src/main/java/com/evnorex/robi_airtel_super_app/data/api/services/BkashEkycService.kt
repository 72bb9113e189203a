/*
 * Declares the HTTP endpoints for a bKash onboarding flow as Retrofit suspend functions: starting
 * it with a request body, sending and verifying an OTP, reading the status, and claiming a gift.
 * Each call returns a nullable ApiResponse wrapper, and the repository layer unpacks the payload
 * from it.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.BkashVerifyOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.ClaimGiftBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_onboarding_status.BkashOnboardingStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. Every path starts with a slash, so it
 * resolves against the host root of the base URL and drops any path segment the base URL carries.
 */
interface BkashEkycService {

    /**
     * The request object becomes the body through whichever converter the Retrofit instance uses,
     * whereas verifyOtp below sends the OTP as a form-encoded field named otp.
     */
    @POST("/general/api/v1/bkash-onboarding/initialize")
    suspend fun init(
        @Body request: EkycInitRequest,
    ): ApiResponse<EkycInitResponse>?

    @POST("/general/api/v1/bkash-onboarding/otp/send")
    suspend fun sendOtp() : ApiResponse<SendOtpResponse>?

    @GET("/general/api/v1/bkash-onboarding/status")
    suspend fun getBkashStatus() : ApiResponse<BkashOnboardingStatusResponse>?

    @POST("/general/api/v1/bkash-onboarding/claim-gift")
    suspend fun claimGiftForBkashRegistration(
        @Body claimGiftBody: ClaimGiftBody
    ): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("/general/api/v1/bkash-onboarding/otp/verify")
    suspend fun verifyOtp(@Field("otp") otp: String):ApiResponse<BkashVerifyOtpResponse>?

}
