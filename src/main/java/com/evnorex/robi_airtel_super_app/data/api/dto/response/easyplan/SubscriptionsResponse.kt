/*
 * Holds a list of subscription items, and each item nests the packages it can be bought in. Every
 * list and every element may be null, so readers must guard at each level.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class SubscriptionsResponse(
    @SerializedName("items") val items: List<SubscriptionItem?>? = null,
) : Parcelable {
    /**
     * One subscription service. name and channelName are separate fields, and packages lists its
     * plans, which may include null entries.
     */
    @Serializable
    @Parcelize
    data class SubscriptionItem(
        @SerializedName("name") val name: String? = null,
        @SerializedName("channelName") val channelName: String? = null,
        @SerializedName("packages") val packages: List<Package?>? = null,
        @SerializedName("icon") val icon: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("summary") val summary: String? = null,
    ) : Parcelable {
        /**
         * One plan: validity and price are whole numbers, and planName is its label.
         */
        @Serializable
        @Parcelize
        data class Package(
            @SerializedName("validity") val validity: Int? = null,
            @SerializedName("planName") val planName: String? = null,
            @SerializedName("price") val price: Int? = null,
        ) : Parcelable
    }
}
