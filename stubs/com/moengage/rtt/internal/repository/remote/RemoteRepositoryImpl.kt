// Stand-in for MoEngage RTT SDK (com.moengage:rtt): not served by the registry; there is no RTT
// server here, so the campaign list a sync gets is the one set on the ApiManager (empty by default).
package com.moengage.rtt.internal.repository.remote

import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.model.TriggerCampaign

class ApiManager(private val sdkInstance: SdkInstance, val requestHeaders: Map<String, String>) {

    /** The campaigns the account has; a test may set them. */
    @Volatile
    var campaigns: List<TriggerCampaign> = emptyList()

    fun fetchCampaigns(): List<TriggerCampaign> = campaigns
}

class RemoteRepositoryImpl(private val sdkInstance: SdkInstance, private val apiManager: ApiManager) {
    fun fetchCampaigns(): List<TriggerCampaign> = apiManager.fetchCampaigns()
}
