package com.evnorex.robi_airtel_super_app.data.repository

import kotlinx.coroutines.flow.Flow

interface RemoteConfigRepository {
    fun observeRemoteConfig(): Flow<Any?>

    suspend fun fetchRemoteConfig(): Any?

    fun isFeatureEnabled(key: String?): Boolean

    /**
     * This is checked separately from isFeatureEnabled. Both are non-suspending, unlike
     * fetchRemoteConfig.
     */
    fun isKillSwitchOn(key: String?): Boolean

}
