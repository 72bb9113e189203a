/*
 * Describes one reward entry in NewSimOfferRewardsResponse.items that Gson maps from JSON,
 * carrying its Validity and a RewardStatus.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires Validity and RewardStatus to be types it can write to a Parcel.
 */
@Parcelize
data class RewardItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("validity")
    val validity: Validity? = null,
    @SerializedName("monthTitle")
    val monthTitle: String? = null,
    @SerializedName("status")
    val status: RewardStatus? = null
): Parcelable
