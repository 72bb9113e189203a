package com.evnorex.robi_airtel_super_app.data.repository

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.ProfilePicRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.LoyaltyAndCoinResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.ProfilePicUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val apiService: ProfileApiService,
    private val contactRepository: ContactRepositoryImpl,
    private val preferenceStorage: PreferenceStorage,
    private val authUtils: AuthUtils,
    private val ioDispatcher: CoroutineDispatcher,
    private val okHttpCacheManager: OkHttpCacheManager
) : ProfileRepository {
    private val profileState = MutableStateFlow<ProfileResponse?>(null)
    private val balanceState = MutableStateFlow<BalanceResponse?>(null)
    /**
     * onStart runs once per new collector, but the fetch happens only while no balance is held. A
     * failed fetch is logged and the StateFlow still emits its current value, which may be null.
     */
    private val mainBalanceFlow = balanceState.onStart {
        if (balanceState.value == null) {

            // Fetch the balance the first time the flow is collected
            try {
                getBalance(false)
            } catch (e: Exception) {
                // On the JVM, coroutine cancellation throws this same exception type, so it is
                // rethrown to keep cancellation working instead of being logged as a failure.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
    }

    // Mutex to prevent concurrent profile fetches while allowing other operations to proceed
    private val profileMutex = Mutex()
    private val balanceMutex = Mutex()

    override suspend fun submitProfileUpdate(
        name: String,
        dateOfBirth: String,
        address: String?,
        email: String?,
        gender: String?
    ): ProfilePicUpdateResponse? {
        // Blank inputs are sent as null rather than as empty strings.
        val update = ProfileResponse(
            email = email?.ifBlank { null },
            name = name.ifBlank { null },
            address = address?.ifBlank { null },
            dob = dateOfBirth.ifBlank { null },
            gender = gender?.ifBlank { null }
        )
        // The held profile is not updated here. It changes only after a cache clear and a new
        // getProfile call.
        return apiService.updateProfile(update)?.data
    }

    override suspend fun isCurrentProfileSecondaryAccount(): Boolean = withContext(ioDispatcher) {
        val loginResponse = preferenceStorage.getLoginResponse()
        
        return@withContext loginResponse?.isChildAccount == true
    }

    override suspend fun clearCache() {
        clearProfileCache()
        clearManiBalanceCache()
        // The loan balance entry is cleared only here, not by either of the narrower clear
        // methods.
        okHttpCacheManager.removeCachedUrlIfContains(Pattern.compile("account/api/v1/loan-balance"))
    }

    override suspend fun clearProfileCache() {
        // Clear the OkHttp cache first so the next call hits the server
        withContext(ioDispatcher) {
            okHttpCacheManager.removeCachedUrlIfContains(Pattern.compile("account/api/v1/profile"))
        }
        // Reset the StateFlow to null so getProfile() will actually fetch from server
        profileState.value = null
    }

    override suspend fun syncProfileWithContact() {
        // If no profile is held, null is emitted again and the state does not change.
        val profile = profileState.value
        val savedNumber = profile

        // Always create a new ProfileResponse instance to trigger StateFlow emission
        // This ensures UI updates immediately
        profileState.emit(applyProfileModificationFromContacts(savedNumber))
    }

    /**
     * Observes changes to the user's profile.
     *
     * @return Flow of ProfileResponse that emits whenever profile data changes
     */
    override fun profileFlow(): Flow<ProfileResponse?> = profileState.map {
        // The contact lookup runs again for every profile emission and for every collector, on the
        // IO dispatcher.
        applyProfileModificationFromContacts(it)
    }.flowOn(ioDispatcher)

    override fun observeMainBalance(): Flow<BalanceResponse?> = mainBalanceFlow

    /**
     * Concurrent callers queue on the lock, so a second caller finds the balance already set and
     * skips the API call unless it forces one.
     */
    override suspend fun getBalance(force: Boolean): BalanceResponse? =
        balanceMutex.withLock {
            // Only call API if data is null OR force is explicitly true
            if ((balanceState.value == null || force) && authUtils.hasCredentials()) {
                // A null API result replaces any held balance with null, so the next call without
                // force fetches again.
                balanceState.emit(
                    apiService.getBalance()?.data
                )
            }
            
            balanceState.value
        }


    /**
     * Fills in the profile's display name and picture. For secondary accounts they come
     * from the device contact matching the profile's MSISDN, otherwise from the profile itself.
     *
     * @param profile The profile data from the server
     * @return Copy of the profile with the display name and picture set
     */
    private suspend fun applyProfileModificationFromContacts(profile: ProfileResponse?): ProfileResponse? {
        if (profile == null) return null

        var name = profile.name
        var photoUri = profile.profilePicture

        if (isSecondaryAccount()) {
            val contact = try {
                profile.msisdn?.let { contactRepository.getContact(it) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            }

            // For a secondary account, the profile's own name and picture are never used as a
            // fallback. A missing MSISDN, an unmatched contact or a failed lookup gives a null
            // display name and picture.
            name = contact?.name
            photoUri = contact?.photoUri
        }

        return profile.copy(
            displayName = name, displayProfilePicture = photoUri
        )
    }

    override suspend fun getLoyaltyAndCoin(): LoyaltyAndCoinResponse? {
        return apiService.getLoyaltyAndCoin()?.data
    }

    /**
     * Uploads a new profile picture.
     *
     * @param imageData The picture to upload
     * @return The update response, or null if the request returned no data
     */
    override suspend fun submitProfilePicture(imageData: String): ProfilePicUpdateResponse? {
        val response =
            apiService.submitProfilePicture(ProfilePicRequest(imageData))?.data ?: return null

        // Update the cached profile with the new picture
        profileState.value = profileState.value?.copy(
            profilePicture = response.profilePicture
        )

        return response
    }

    override suspend fun getProfile(force: Boolean): ProfileResponse? =
        profileMutex.withLock {
            // Only call API if data is null OR force is explicitly true
            if ((profileState.value == null || force) && authUtils.hasCredentials()) {
                logMessage("REFRESH +Force:${force} +ProfileFlow Null: ${profileState.value == null}", "PROFILE_REFRESH")
                // Clear the OkHttp cache so the server is hit fresh
                withContext(ioDispatcher) {
                    // The HTTP cache entry is removed first so a forced refresh cannot be answered
                    // from a stale cached response.
                    okHttpCacheManager.removeCachedUrlIfContains(
                        Pattern.compile("account/api/v1/profile")
                    )
                }
                // A null API result clears the held profile.
                profileState.emit(
                    apiService.getProfile()?.data
                )
            }

            profileState.value
        }

    override suspend fun clearManiBalanceCache() {
        // Clear the cached balance response first
        okHttpCacheManager.removeCachedUrlIfContains(Pattern.compile("account/api/v1/balance"))

        balanceState.value = null
    }

    override fun isSecondaryAccount(): Boolean {
        val loginResponse = preferenceStorage.getLoginResponse()
        return loginResponse?.isChildAccount == true
    }
}
