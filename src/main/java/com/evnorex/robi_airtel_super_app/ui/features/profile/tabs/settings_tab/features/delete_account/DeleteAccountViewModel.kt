/*
 * Backs account deletion by exposing the observed profile as a StateFlow and passing the request
 * and OTP steps to the auth repository. The two deletion calls suspend in the caller's coroutine,
 * while logOutSilently launches in viewModelScope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val mainRepository: MainRepository,
    val okHttpCacheManager: OkHttpCacheManager,
    val profileRepository: ProfileRepository,
) : ViewModel() {
    /**
     * Eagerly starts collecting as soon as the ViewModel exists and holds null until the first
     * profile arrives.
     */
    val repositoryFlow = mainRepository.observeProfile().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Both calls run one after the other in a single coroutine, so the cache clear finishes before
     * the refresh starts. Nothing reports completion to the caller.
     */
    fun logOutSilently() {
        viewModelScope.launch {
            okHttpCacheManager.clearApiCache()
            profileRepository.refreshProfile()
        }
    }

    suspend fun requestToDeleteAccount(request: DeleteAccountRequest): SendOtpResponse? {
        return authRepository.requestDeleteAccount(request)
    }

    /**
     * A null refId is passed on as an empty string.
     */
    suspend fun submitOtpForAccountDeletion(refId: String?, otp: String): ApiResponse<Any>? {
        return authRepository.submitOtpForAccountDeletion(refId.orEmpty(), otp)
    }
}
