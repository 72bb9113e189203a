/*
 * Runs the OTP step of the bKash e-KYC onboarding view model against the commerce test API. It
 * sends an OTP and tries a code that differs from it, expecting an HttpException with status 400.
 * It then sends again and verifies with the code the server now holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.BkashEkycService
import com.evnorex.robi_airtel_super_app.data.repository.BkashEkycRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.BkashOnboardingViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testsupport.CommerceApi

// Job 98 (bKash e-KYC onboarding): the OTP sent to the number verifies; a wrong one is refused.
@RunWith(RobolectricTestRunner::class)
class BkashOnboardingTest {
    @Test
    fun theSentOtpVerifiesAndAWrongOneIsRefused() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val model = BkashOnboardingViewModel(
            CommerceApi.profileRepository(),
            BkashEkycRepositoryImpl(CommerceApi.service(BkashEkycService::class.java)),
            CommerceApi.appInfo,
            NetworkMonitor(context),
        )

        assertNotNull(model.ekycRepository.sendOtp())
        val otp = CommerceApi.account.otp
        try {
            // Picks a code certain to differ from the account's OTP: "111111" when the OTP is
            // "000000", otherwise "000000".
            model.verifyOtp(if (otp == "000000") "111111" else "000000")
            fail("a wrong OTP must be refused")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
        // A fresh OTP is sent before the correct attempt, and the account's OTP is read after that
        // call so the latest code is used.
        model.ekycRepository.sendOtp()
        assertNotNull(model.verifyOtp(CommerceApi.account.otp))
    }
}
