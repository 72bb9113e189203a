/*
 * Declares the remote configuration contract. fetchAndActivate suspends and reports its outcome as
 * a Boolean. Feature flags are looked up by SDK identifier and kill switches by event identifier,
 * and observeRemoteConfig gives a flow of nullable SdkConfig values.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.domain.remote_config.RemoteConfigService
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
interface RemoteConfigRepository {
    suspend fun fetchAndActivate(): Boolean
    /**
     * Does not suspend, so it can be called from code outside a coroutine.
     */
    fun isFeatureEnabled(sdkIdentifier: String): Boolean
    fun isKillSwitchOn(eventIdentifier: String): Boolean
    /**
     * Emissions are nullable, so collectors must handle a null config.
     */
    fun observeRemoteConfig(): Flow<SdkConfig?>
}
