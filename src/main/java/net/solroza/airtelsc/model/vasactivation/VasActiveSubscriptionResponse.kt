/*
 * Gathers the current and past subscription lists under their JSON keys; either list is null when
 * its key is missing.
 */
package net.solroza.airtelsc.model.vasactivation

import com.google.gson.annotations.SerializedName

data class VasActiveSubscriptionResponse(
        @SerializedName("current_subscriptions") val currentSubscriptions: List<CurrentSubscription>? = null,
        @SerializedName("past_subscriptions") val pastSubscriptions: List<PastSubscription>? = null
)
