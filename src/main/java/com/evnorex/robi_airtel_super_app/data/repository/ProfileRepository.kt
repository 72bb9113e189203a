/*
 * Declares the profile and balance operations the screens depend on. Suspending calls fetch,
 * submit or clear the data once, while profileFlow and observeMainBalance give streams of nullable
 * values to observe. The default members at the bottom hold no logic of their own. Each one only
 * forwards to profileFlow, observeMainBalance, getBalance, getProfile or clearProfileCache, so
 * changing one of those changes its aliases too, unless an implementation overrides an alias
 * itself.
 */
package com.evnorex.robi_airtel_super_app.data.repository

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
import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
interface ProfileRepository {
    /**
     * Only gender has a default (null), so callers may leave it out; address and email must still
     * be passed, even if null. The result has the same nullable type as submitProfilePicture's
     * result.
     */
    suspend fun submitProfileUpdate(name: String, dateOfBirth: String, address: String?, email: String?, gender: String? = null): ProfilePicUpdateResponse?
    suspend fun isCurrentProfileSecondaryAccount(): Boolean
    /**
     * clearProfileCache is the narrower call below and the one that refreshProfile forwards to.
     */
    suspend fun clearCache()
    suspend fun clearProfileCache()
    suspend fun syncProfileWithContact()
    /**
     * observeProfile, observeProfileChanges and getProfileFlow all return this same flow, so
     * collectors must allow for null emissions.
     */
    fun profileFlow(): Flow<ProfileResponse?>
    fun observeMainBalance(): Flow<BalanceResponse?>
    /**
     * fetchBalance and setPrivacyEnabled both land here, with their flag passed as force.
     */
    suspend fun getBalance(force: Boolean): BalanceResponse?
    suspend fun getLoyaltyAndCoin(): LoyaltyAndCoinResponse?
    suspend fun submitProfilePicture(imageData: String): ProfilePicUpdateResponse?
    suspend fun getProfile(force: Boolean): ProfileResponse?
    suspend fun clearManiBalanceCache()
    /**
     * Unlike isCurrentProfileSecondaryAccount, this does not suspend, so it can be called outside
     * a coroutine.
     */
    fun isSecondaryAccount(): Boolean

    // The names the screens use for the members above.
    fun observeProfile() = profileFlow()
    fun observeProfileChanges() = profileFlow()
    fun getProfileFlow() = profileFlow()
    /**
     * balanceFlow, observeBalance and getBalanceFlow each return observeMainBalance() unchanged.
     */
    fun balanceFlow() = observeMainBalance()
    fun observeBalance() = observeMainBalance()
    fun getBalanceFlow() = observeMainBalance()
    /**
     * saveInCache is passed on as getBalance's force argument, with no change in value.
     */
    suspend fun fetchBalance(saveInCache: Boolean) = getBalance(saveInCache)
    /** Fetches the profile again when forced or when none is held. */
    suspend fun setMarketingOptIn(marketingOptIn: Boolean) = getProfile(marketingOptIn)
    /** Drops the held profile so the next read fetches it. */
    suspend fun refreshProfile() = clearProfileCache()
    /** Syncs the balance (fetched again when forced), as after a redeem or a balance reset. */
    suspend fun setPrivacyEnabled(force: Boolean) = getBalance(force)
}
