// Stand-in for MoEngage RTT SDK (com.moengage:rtt): not served by the registry.
package com.moengage.rtt.internal.model

import org.json.JSONObject

/** A real-time-trigger campaign; [a] is its id. */
data class TriggerCampaign(@JvmField val a: String, val triggerEvent: String, val payload: JSONObject)
