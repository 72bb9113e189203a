package com.evnorex.robi_airtel_super_app.data.repository

import kotlinx.coroutines.flow.Flow

interface NewSimOfferRepository {
    /**
     * Both flows have unspecified element types, so collectors must cast each value.
     */
    fun observeOfferState(): Flow<*>
    fun observeNewSimOffer(): Flow<*>

    suspend fun getNewSimOfferStatus(): Any?
    suspend fun activateNewSimOffer(): Any?
    suspend fun claimNewSimOffer(): Any?
    suspend fun getNewSimOffers(): Any?
}
