/*
 * Carries the extra part of a pack purchase success reply: a referral link and message, a game
 * link and win and lose bonuses, and an optional nested Engagement.
 */
package net.solroza.airtelsc.model.pack_purchase_success

import com.google.gson.annotations.SerializedName

data class Extra(
    @SerializedName("referral_url") val referralUrl: String?,
    @SerializedName("referral_message") val referralMessage: String?,
    @SerializedName("game_url") val gameUrl: String? = null,
    @SerializedName("game_win_bonus") val gamesWinBonus: String? = null,
    @SerializedName("game_lose_bonus") val gameLoseBonus: String? = null,
    @SerializedName("engagement") val engagement: Engagement? = null
)
