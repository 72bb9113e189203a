/*
 * Holds the roaming more-options list, which Gson fills from the JSON key "items".
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both the list and each of its entries are nullable, so callers must check both before use.
 */
@Parcelize
@Serializable
data class RoamingMoreOptionResponse(
    @SerializedName("items")
    val roamingMoreOptions: List<RoamingMoreOption?>?
) : Parcelable
