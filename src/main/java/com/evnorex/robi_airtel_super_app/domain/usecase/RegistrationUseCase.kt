/*
 * Registers an opt-in number via the profile API; for a not-registered session it clears
 * first-login, fetches the profile and saves the session. Failures set remember-me and rethrow.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.evnorex.robi_airtel_super_app.data.api.dto.request.RegistrationRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.RegistrationResponse
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import kotlinx.coroutines.flow.firstOrNull

class RegistrationUseCase(
    private val profileApiService: ProfileApiService,
    private val preferenceStorage: PreferenceStorage,
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository
) {
    suspend fun requestRegistration(optInMsisdn: String): RegistrationResponse? {
        // Another session state, or a flow ending without a value, gives null and skips all
        // storage steps.
        val loginState = authRepository.observeSession().firstOrNull() as? LoginSessionStates.NotRegistered
        loginState?.loginInfo?.also {
            // Stored before the request, so it persists even if the call throws.
            preferenceStorage.saveLoginResponse(it)
        }
        try{
            val response = profileApiService.requestRegistration(RegistrationRequest(optInMsisdn))
            // A null response or data returns null, leaving the session untouched.
            val apiOptInResponse = response?.data ?: return null
            // Without not-registered login info, the API result returns without fetching the
            // profile or saving a session.
            val afterApiLoginResponse = loginState?.loginInfo?.also {
                it.isFirstLogin = false
                preferenceStorage.saveLoginResponse(it)

            } ?: return apiOptInResponse
            // The profile is fetched before the session is saved.
            profileRepository.getProfile(true)
            authRepository.saveLoginSession(afterApiLoginResponse)
            return apiOptInResponse
        }catch (e: Exception){
            authRepository.setRememberMe(true)
            throw e
        }
    }

    suspend fun goBackFromRegistration(){
        profileRepository.refreshProfile()
        authRepository.setLoginPreferences(true,false)
    }
}
