// Stand-in for MoEngage RTT SDK (com.moengage:rtt): not served by the registry; campaigns and
// trigger events are kept in memory and preferences, there is no RTT server here.
package com.moengage.rtt.internal.repository

import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.model.TriggerCampaign
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl
import com.moengage.rtt.internal.repository.remote.RemoteRepositoryImpl
import java.util.Collections

/** In-memory copy of the campaigns and the event names that trigger them ([a]). */
class RttCache {
    @JvmField
    val a: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    val campaigns: MutableList<TriggerCampaign> = Collections.synchronizedList(mutableListOf())

    fun update(newCampaigns: List<TriggerCampaign>) {
        synchronized(campaigns) {
            campaigns.clear()
            campaigns.addAll(newCampaigns)
        }
        synchronized(a) {
            a.clear()
            newCampaigns.mapTo(a) { it.triggerEvent }
        }
    }
}

class RttRepository(
    @JvmField val a: RemoteRepositoryImpl,
    @JvmField val b: LocalRepositoryImpl,
    @JvmField val c: RttCache,
    @JvmField val d: SdkInstance,
) {
    /** Fetches the campaigns and refreshes the cache; returns them. */
    fun syncCampaigns(): List<TriggerCampaign> {
        val campaigns = a.fetchCampaigns()
        c.update(campaigns)
        b.storeLastSyncTime(System.currentTimeMillis())
        return campaigns
    }
}
