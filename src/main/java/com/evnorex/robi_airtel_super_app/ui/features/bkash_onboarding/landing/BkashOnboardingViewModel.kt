/*
 * Hilt builds this view model to hand the bKash onboarding screens their repository, app info,
 * network monitor and profile flow. The landing screen calls ekycRepository directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.BkashVerifyOtpResponse
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.data.repository.BkashEkycRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class BkashOnboardingViewModel @Inject constructor(
    profileRepository: ProfileRepository,
    val ekycRepository: BkashEkycRepository,
    val appInfo: AppInfo,
    val networkMonitor: NetworkMonitor
): ViewModel() {
    /**
     * Read once at construction, so every collector of this property gets the same flow instance.
     */
    val profileFlow = profileRepository.getProfileFlow()
    
    /**
     * Suspends, so it must be called from a coroutine. The repository's response, including null,
     * is returned unchanged.
     */
    suspend fun verifyOtp(otp: String): BkashVerifyOtpResponse? {
        return ekycRepository.verifyOtp(otp).also { 
            it?.sessionKey
        }
    }
}
