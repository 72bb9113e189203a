package com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The corporate dashboard's packs, shown with the home "packs you may like" cards. */
@Serializable
@Parcelize
data class AxentecDashboardPacksResponse(
    @SerializedName("items") val items: List<Offer?>? = null,
) : Parcelable
