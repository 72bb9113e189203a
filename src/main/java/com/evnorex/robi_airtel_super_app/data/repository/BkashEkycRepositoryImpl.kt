/*
 * Implements the repository by forwarding each call to BkashEkycService and returning only the
 * wrapper's data field. No state is kept between calls, so this class puts no order on them.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.BkashVerifyOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.ClaimGiftBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_onboarding_status.BkashOnboardingStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.services.BkashEkycService

/**
 * The service is passed in through the constructor, so a fake BkashEkycService can replace the
 * network one.
 */
class BkashEkycRepositoryImpl(
    private val bkashEkycService: BkashEkycService
) : BkashEkycRepository {

    /**
     * Safe calls turn both a null wrapper and a null data field into null, and every other
     * ApiResponse field is dropped. Exceptions from the service call, such as Retrofit's
     * HttpException for non-2xx replies, are not caught here.
     */
    override suspend fun initialize(request: EkycInitRequest): EkycInitResponse? {
        return bkashEkycService.init(request)?.data
    }

    override suspend fun sendOtp(): SendOtpResponse? {
        return bkashEkycService.sendOtp()?.data
    }

    override suspend fun getBkashStatus(): BkashOnboardingStatusResponse? {
        return bkashEkycService.getBkashStatus()?.data
    }

    override suspend fun claimGiftForBkashRegistration(body: ClaimGiftBody): Any?{
        return bkashEkycService.claimGiftForBkashRegistration(body)?.data
    }

    /**
     * The OTP is forwarded as given, with no trimming or length check in this method.
     */
    override suspend fun verifyOtp(otp: String):BkashVerifyOtpResponse? {
        return bkashEkycService.verifyOtp(otp)?.data
    }
}
