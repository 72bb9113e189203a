package com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The new-SIM offer's day-by-day progress (fields as NewSimOfferViewModel reads them). */
@Parcelize
data class NewSimOfferResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("progressItems") val progressItems: List<ProgressItem?>? = null,
    @SerializedName("claimAreaText") val claimAreaText: String? = null,
    @SerializedName("nextClaimDate") val nextClaimDate: String? = null,
    @SerializedName("claimAreaButtonText") val claimAreaButtonText: String? = null,
) : Parcelable
