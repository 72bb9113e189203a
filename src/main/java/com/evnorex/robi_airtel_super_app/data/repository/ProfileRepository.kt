package com.evnorex.robi_airtel_super_app.data.repository

import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    fun observeProfileChanges(): Flow<Any?>

    suspend fun updateProfile(
        name: String?,
        email: String?,
        gender: String?,
        dateOfBirth: String?
    ): Any?
    suspend fun refreshProfile()
    fun isProfileComplete(): Boolean
    suspend fun setPrivacyEnabled(enabled: Boolean): Any?
    suspend fun setMarketingOptIn(optIn: Boolean): Any?
    suspend fun getLoyaltyAndCoin(): Any?
    suspend fun getProfileSummary(): Any?
    suspend fun getUserDetails(): Any?
    suspend fun fetchProfile(): Any?
    suspend fun fetchPreferences(): Any?
    fun observeLoyaltyAndCoin(): Flow<Any?>
    /**
     * Unlike the other calls here, which return Any?, this one reports success or failure as a
     * Result value with no payload.
     */
    suspend fun updateEmail(email: String?): Result<Unit>
}
