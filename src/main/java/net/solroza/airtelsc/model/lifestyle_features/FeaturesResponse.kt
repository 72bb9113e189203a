/*
 * Top-level Gson shape that pairs the dashboard and lifestyle section lists with count and total.
 * Any missing key stays null.
 */
package net.solroza.airtelsc.model.lifestyle_features

import com.google.gson.annotations.SerializedName

data class FeaturesResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("dashboard")
    val dashboard: Dashboard?,
    @SerializedName("lifestyle")
    val lifestyle: Lifestyle?,
    @SerializedName("total")
    val total: Int?
)
