/*
 * Declares the suspend contract for new-SIM offer rewards: fetching the rewards under a force
 * flag, a separate claim returning NewSimOfferAirtelClaimResponse, and claimRewards, which returns
 * nothing and so can report failure only by throwing.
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
interface NewSimOfferRewardsRepository {
    suspend fun claimNewSimOfferAirtel(): NewSimOfferAirtelClaimResponse?
    suspend fun claimRewards()
    /**
     * force is the only refresh control here; with false, any reuse of earlier results is up to
     * the implementation.
     */
    suspend fun getNewSimOfferRewards(force: Boolean): NewSimOfferRewardsResponse?
}
