/*
 * Serves a new-SIM offer per phone number. It fetches the offer from the account API, keeps it in
 * a once-a-day in-memory cache guarded by a mutex, tracks the claim lifecycle in state flows, and
 * works out from a per-number close date in preferences whether the offer card is closed. The
 * number comes from the profile flow, so preference reads and writes follow the current profile's
 * msisdn. Forced fetches, successful claims and status checks go through getNewSimOffers, which
 * drops the cached offer so the next fetch reaches the network.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.NewSimOfferClaimProgress
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class NewSimOfferRepositoryImpl(
    private val accountApiService: AccountApiService,
    private val preferenceStorage: PreferenceStorage,
    private val profileRepository: ProfileRepository,
    private val okHttpCacheManager: OkHttpCacheManager,
) : NewSimOfferRepository {

    /**
     * Serializes getNewSimOffer so concurrent callers cannot race on cachedOffer and lastFetchDate
     * or start duplicate requests for the same refresh.
     */
    private val fetchMutex = Mutex()

    /**
     * Holds the yyyy-MM-dd string of the last network fetch; a mismatch with todayDate expires the
     * cache once the device date changes.
     */
    private var lastFetchDate: String? = null

    private val msisdnFlow = profileRepository.observeProfile().map { it?.msisdn }
    // An empty close date or today's date means the offer card is closed.
    private val offerClosedFlow = msisdnFlow.flatMapLatest { msisdn ->
        preferenceStorage.newSimOfferCloseDate(msisdn)
            .map {
                // A null stored value leaves the card open, and so does a date from an earlier
                // day, so a close set by activateNewSimOffer lasts only for the day it was
                // written.
                when{
                    it != null && it.isEmpty() -> true
                    it == todayDate() -> true
                    else -> false
                }
            }
    }

    /**
     * Lives only in memory, so every new instance starts at NotClaimed.
     */
    private val claimProgressState = MutableStateFlow<NewSimOfferClaimProgress>(NewSimOfferClaimProgress.NotClaimed)
    private val claimProgressFlow = claimProgressState.asStateFlow()

    private var cachedOffer: NewSimOfferResponse? = null

    // Drops the in-memory offer and its HTTP cache entry.
    override suspend fun getNewSimOffers() {
        cachedOffer = null
        okHttpCacheManager.removedCachedUrlIfContainsSuspended("account/api/v1/new-sim-offer")
    }

    override  fun observeNewSimOffer() = offerClosedFlow

    private val claimResponseState = MutableStateFlow<NewSimOfferClaimResponse?>(null)
    val claimResponseFlow = claimResponseState.asStateFlow()

    /**
     * Sets ClaimInProgress before the network call so observers can show progress while the
     * request runs.
     */
    override suspend fun claimNewSimOffer() {
        claimProgressState.value = NewSimOfferClaimProgress.ClaimInProgress
        try {
            val response = accountApiService.claimNewSimOffer()
            claimResponseState.value = response?.data
            // Progress becomes Claimed only when data is present; otherwise it returns to NotClaimed.
            if(response?.data != null){
                getNewSimOffers()
                claimProgressState.value = NewSimOfferClaimProgress.Claimed
            } else {
                claimProgressState.value = NewSimOfferClaimProgress.NotClaimed
            }
        } catch (e: Throwable) {
            // Resets progress before rethrowing so observers are not left at ClaimInProgress after
            // a failed request.
            claimProgressState.value = NewSimOfferClaimProgress.NotClaimed
            throw e
        }
    }

    override fun observeOfferState(): Flow<NewSimOfferClaimProgress?> {
        return claimProgressFlow
    }

    /**
     * Drops the cached offer and resets the stored close date for the current number through
     * clearOfferData.
     */
    override suspend fun getNewSimOfferStatus() {
        getNewSimOffers()
        clearOfferData()
    }

    // Stores today as the close date for the current number.
    override suspend fun activateNewSimOffer() {
        // With no profile or a null msisdn, nothing is stored and the card state is unchanged.
        val mds = msisdnFlow.firstOrNull() ?: return
        preferenceStorage.setNewSimOfferCloseDate(mds, todayDate())
    }

    private suspend fun clearOfferData(){
        val mds = msisdnFlow.firstOrNull() ?: return
        preferenceStorage.resetNewSimOfferCloseDate(mds)
    }

    override suspend fun fetch(forceRefresh: Boolean): NewSimOfferResponse? {
        // Clearing cachedOffer first makes the null check in getNewSimOffer take the network path.
        if (forceRefresh) getNewSimOffers()
        return getNewSimOffer()
    }

    // Refetches at most once per day unless the cached offer was dropped.
    private suspend fun getNewSimOffer(): NewSimOfferResponse? = fetchMutex.withLock {
        val today = todayDate()
        if (cachedOffer == null || lastFetchDate != today) {
            getNewSimOffers()
            lastFetchDate = todayDate()
            // A null response or null data is cached as null, so the next call fetches again.
            cachedOffer = accountApiService.getNewSimOffer(0, 1)?.data
        }
        cachedOffer
    }

    companion object {
        /**
         * Locale.US keeps the digits ASCII, so stored strings compare equal whatever the device
         * locale; the date follows the default time zone.
         */
        fun todayDate(): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }
}
