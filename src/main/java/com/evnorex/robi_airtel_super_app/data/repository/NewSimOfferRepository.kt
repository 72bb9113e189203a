package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.model.NewSimOfferClaimProgress
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferResponse
import kotlinx.coroutines.flow.Flow

interface NewSimOfferRepository {
    fun observeOfferState(): Flow<NewSimOfferClaimProgress?>
    fun observeNewSimOffer(): Flow<Boolean>

    /** The new-SIM offer, fetched at most once a day unless forceRefresh drops the cached one. */
    suspend fun fetch(forceRefresh: Boolean): NewSimOfferResponse?
    suspend fun getNewSimOfferStatus(): Any?
    suspend fun activateNewSimOffer(): Any?
    suspend fun claimNewSimOffer(): Any?
    suspend fun getNewSimOffers(): Any?
}
