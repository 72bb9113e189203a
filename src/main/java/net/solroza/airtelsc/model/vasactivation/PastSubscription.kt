/*
 * Describes an earlier subscription read from JSON under the snake_case keys; each of its four
 * fields defaults to null when its key is absent.
 */
package net.solroza.airtelsc.model.vasactivation

import com.google.gson.annotations.SerializedName

data class PastSubscription(
        @SerializedName("description") val description: String? = null,
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("icon_path") val iconPath: String? = null,
        @SerializedName("vas_id") val vasId: String? = null
)
