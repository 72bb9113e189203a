/*
 * Keeps one in-memory copy of the new-SIM offer rewards and fetches from the API only when that
 * copy is empty or a refresh is forced. A mutex orders fetches against clearing. A collector
 * started at construction clears the copy and the matching HTTP cache each time the profile's
 * msisdn changes, including its first value.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferAirtelClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferRewardsResponse
import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NewSimOfferRewardsRepositoryImpl(
    private val apiService: NewSimOfferRewardsApiService,
    private val cacheManager: OkHttpCacheManager,
    profileRepository: ProfileRepository,
) : NewSimOfferRewardsRepository {
    /**
     * Stays null until a fetch returns data; a response without data leaves it null, so the next
     * call fetches again.
     */
    private var cachedResponse: NewSimOfferRewardsResponse? = null
    private val mutex = Mutex()

    init {
        // Drop the cached rewards whenever the signed-in number changes.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            profileRepository.observeProfileChanges()
                .map { it?.msisdn }
                .distinctUntilChanged()
                .collect {
                    // Takes the lock so that clearing never interleaves with a fetch in
                    // getNewSimOfferRewards.
                    mutex.withLock { claimRewards() }
                }
        }
    }

    override suspend fun claimNewSimOfferAirtel(): NewSimOfferAirtelClaimResponse? {
        val response = apiService.claimNewSimOfferAirtel()
        return response?.data
    }

    /**
     * Takes no lock itself, because getNewSimOfferRewards calls it while already holding the
     * non-reentrant mutex.
     */
    override suspend fun claimRewards() {
        cachedResponse = null
        cacheManager.removedCachedUrlIfContainsSuspended("account/api/v1/new-sim-offer-airtel")
    }

    override suspend fun getNewSimOfferRewards(force: Boolean): NewSimOfferRewardsResponse? {
        mutex.withLock {
            if (cachedResponse == null || force) {
                claimRewards()
                val response = apiService.getNewSimOfferRewards()
                cachedResponse = response?.data
            }
            return cachedResponse
        }
    }
}
