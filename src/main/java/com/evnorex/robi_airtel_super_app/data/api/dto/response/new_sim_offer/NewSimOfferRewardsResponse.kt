/*
 * Holds a rewards reply that Gson fills from JSON; absent keys stay null, and items may hold null
 * entries.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that reads and writes this class to a Parcel.
 */
@Parcelize
data class NewSimOfferRewardsResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("waterLabel")
    val waterLabel: Int? = null,
    @SerializedName("isClaimable")
    val isClaimable: Boolean? = null,
    @SerializedName("items")
    val items: List<RewardItem?>? = null
): Parcelable
