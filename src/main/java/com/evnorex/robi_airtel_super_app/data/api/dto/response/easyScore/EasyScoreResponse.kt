/*
 * Carries the user's easy score with its target, a list of custom offers and lines of about text.
 * EasyScore.canRedeem is the only logic here: it compares the two scores. The offers and the about
 * text are plain data, and every list may hold null entries.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class EasyScoreResponse(
    @SerializedName("easyScore") val easyScore: EasyScore? = null,
    @SerializedName("easyScoreCustomOffers") val easyScoreCustomOffers: List<EasyScoreCustomOffer?>? = null,
    @SerializedName("about") val about: List<String?>? = null,
) : Parcelable {
    /**
     * canRedeem is false when either score is missing, so an absent target never unlocks
     * redemption. For example, current 120 with target 100 gives true, current 99 gives false, and
     * equal scores count as reached.
     */
    @Serializable
    @Parcelize
    data class EasyScore(
        @SerializedName("currentScore") val currentScore: Int? = null,
        @SerializedName("targetScore") val targetScore: Int? = null,
    ) : Parcelable {
        /** The score has reached its target. */
        fun canRedeem(): Boolean = currentScore != null && targetScore != null && currentScore >= targetScore
    }

    /**
     * One custom offer. Every field may be null, so readers need fallbacks.
     */
    @Serializable

    @Parcelize

    data class EasyScoreCustomOffer(
        @SerializedName("id") val id: String? = null,
        @SerializedName("images") val images: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("price") val price: Price? = null,
    ) : Parcelable
}
