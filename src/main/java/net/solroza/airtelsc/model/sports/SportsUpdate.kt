package net.solroza.airtelsc.model.sports

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Whether the user gets the sports-update messages. */
class SportsUpdateStatusResponse

/** The result of subscribing to / unsubscribing from sports updates. */
class SportsUpdateSubscriptionResponse

/** The sports-video sections of the lifestyle page. */
data class SportsVideoSectionResponse(
    @SerializedName("contents")
    val contents: List<Content>? = null
) {
    data class Content(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("is_premium")
        val isPremium: Boolean? = null
    )
}

/** Whether the user has a sports-video pack, and the packs on offer. */
data class SportsSubscriptionResponse(
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean? = null,
    @SerializedName("packs")
    val packs: List<Pack>? = null
) {
    @Parcelize
    data class Pack(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("mobile_url")
        val mobileUrl: String? = null,
        @SerializedName("wifi_url")
        val wifiUrl: String? = null
    ) : Parcelable
}
