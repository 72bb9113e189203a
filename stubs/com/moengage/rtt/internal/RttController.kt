// Stand-in for MoEngage RTT SDK (com.moengage:rtt): not served by the registry; matches tracked
// events against the cached trigger events.
package com.moengage.rtt.internal

import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.model.TriggerCampaign
import com.moengage.rtt.internal.repository.RttRepository

class RttController(private val sdkInstance: SdkInstance) {

    /** The cached campaigns that [eventName] triggers. */
    fun campaignsFor(repository: RttRepository, eventName: String): List<TriggerCampaign> =
        synchronized(repository.c.campaigns) { repository.c.campaigns.filter { it.triggerEvent == eventName } }
}
