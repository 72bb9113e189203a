package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One roaming country's details (fields as CountryDetailsViewModel reads them). */
@Serializable
@Parcelize
data class RoamingCountryDetailsResponse(
    @SerializedName("item") val item: RoamingCountryResponse.ItemResponse? = null,
) : Parcelable
