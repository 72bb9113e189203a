/*
 * Switches the app to another account's login response and re-applies the state that depends on
 * it. switchAccount looks the user up on the injected dispatcher and runs the shared switch steps
 * when a response comes back. A header-enrichment account-type change runs the same steps and then
 * onSwitchComplete. The stored login response is the shared state: each switch reads the old one
 * before overwriting it, and accountFlow reads it on every profile emission.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class AccountSwitchUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceStorage: PreferenceStorage,
    private val okHttpCacheManager: OkHttpCacheManager,
    private val newSimOfferRepository: NewSimOfferRepository,
    private val loyalRepository: LoyaltyRepository,
    heTokenRefreshHelper: HETokenRefreshHelper,
) {
    /**
     * Called only by the header-enrichment path, after its switch steps finish. switchAccount
     * never calls it, and the default does nothing.
     */
    var onSwitchComplete: () -> Unit = {}

    init {
        // Re-applies the account state whenever a header-enrichment refresh changes the account type
        heTokenRefreshHelper.onAccountTypeChanged = {
            triggerAccountChangeActivity(it)
            onSwitchComplete()
        }
    }
    /**
     * Emits true only when the stored response has isChildAccount true; a missing response or a
     * null flag gives false.
     */
    val accountFlow: Flow<Boolean> = profileRepository.observeProfile().map {
        preferenceStorage.getLoginResponse()?.isChildAccount == true
    }.flowOn(Dispatchers.IO)

    private suspend fun triggerAccountChangeActivity(loginResponse: LoginResponse) {
        // Must be read before saveLoginResponse below overwrites it, or a parent-to-child switch
        // could not be detected.
        val prevLoginResponse = preferenceStorage.getLoginResponse()
        authRepository.setRememberMe(false)
        newSimOfferRepository.getNewSimOffers()
        // Example: if the previous flag is false and the new one is true, the previous response is
        // kept as the parent credentials. If the previous response is null, or the new flag is
        // null, nothing is saved here.
        if (loginResponse.isChildAccount == true && prevLoginResponse?.isChildAccount == false) {
            Logger.t("PREV_CRED_SAVE").d("Saving parent credentials")
            val storage = preferenceStorage.sharedPreferencesStorage
            storage.saveData(
                "com.evnorex.robi_airtel_super_app.local_storage.PARENT_AUTH_CRED",
                storage.getGson()
                    .toJson(prevLoginResponse),
                true
            )
        } else if (loginResponse.isChildAccount == false) {
            // For a non-child account, the new response itself becomes the stored parent
            // credentials.
            val storage = preferenceStorage.sharedPreferencesStorage
            storage.saveData(
                "com.evnorex.robi_airtel_super_app.local_storage.PARENT_AUTH_CRED",
                storage.getGson()
                    .toJson(loginResponse),
                true
            )
        }
        preferenceStorage.saveLoginResponse(loginResponse)
        okHttpCacheManager.clearApiCache()
        profileRepository.refreshProfile()
        loyalRepository.getStatus()
        if (loginResponse.isFirstLogin == true) {
            authRepository.saveLoginSession(loginResponse)
        }
    }

    /**
     * Returns null and changes no state when checkUserExists finds nothing.
     */
    suspend fun switchAccount(userID: String): LoginResponse? = withContext(ioDispatcher) {
        val response = authRepository.checkUserExists(userID)
        response?.let { triggerAccountChangeActivity(it) }
        return@withContext response
    }
}
