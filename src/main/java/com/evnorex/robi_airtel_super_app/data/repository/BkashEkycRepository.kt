/*
 * Defines the onboarding contract that callers use, exposing each endpoint's payload directly
 * rather than the ApiResponse wrapper.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.BkashVerifyOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.ClaimGiftBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_onboarding_status.BkashOnboardingStatusResponse

/**
 * Each method suspends and may return null when no payload came back. BkashEkycRepositoryImpl
 * treats a missing wrapper and a missing payload alike.
 */
interface BkashEkycRepository {
    /**
     * claimGiftForBkashRegistration returns Any? because its payload has no declared type.
     */
    suspend fun initialize(request: EkycInitRequest): EkycInitResponse?
    suspend fun sendOtp(): SendOtpResponse?
    suspend fun getBkashStatus(): BkashOnboardingStatusResponse?
    suspend fun claimGiftForBkashRegistration(body: ClaimGiftBody): Any?
    suspend fun verifyOtp(otp:String):BkashVerifyOtpResponse?
}
