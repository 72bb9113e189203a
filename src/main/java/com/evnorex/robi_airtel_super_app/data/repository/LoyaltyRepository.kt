package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.EliteCategoryResponse

/**
 * Declares getEliteCategories itself, because the EliteUpgradeRepository it extends has no
 * members.
 */
interface LoyaltyRepository: EliteUpgradeRepository {
    suspend fun getLoyaltyProfile(): Any?
    suspend fun getLoyaltyTier(): Any?
    suspend fun getLoyaltyPoints(): Any?
    fun clearLoyaltyCache()
    suspend fun getLoyaltyHistory(): Any?
    suspend fun getEliteStatus(): Any?
    suspend fun getLoyaltyRewards(): Any?
    suspend fun redeemPoints(points: Float): Any?
    suspend fun getEliteCategories(): EliteCategoryResponse?

    suspend fun updateEliteStatus(flag: Boolean): EliteCategoryResponse?

    suspend fun submitEliteUpgradeRequest(
        id: Double?,
        point: Double?,
        customerName: String,
        nid: String,
        email: String,
        birthDate: String,
        vat: String
    ): Any?
}
