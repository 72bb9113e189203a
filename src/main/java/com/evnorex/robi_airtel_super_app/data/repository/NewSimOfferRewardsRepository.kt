package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Reward calls return Any?, so callers cast the result.
 */
interface NewSimOfferRewardsRepository {
    suspend fun getRewards(): Any?
    suspend fun claimRewards(): Any?
    suspend fun setRewardsEnabled(enabled: Boolean): Any?
}
