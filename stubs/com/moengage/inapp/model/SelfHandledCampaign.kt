// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.model

/** A campaign the app renders itself: its payload and how long it stays. */
data class SelfHandledCampaign(val payload: String, val dismissInterval: Long)
