/*
 * Carries a roaming quota amount as a numeric value plus its display text. Both fields are
 * nullable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each Gson key matches its property name.
 */
@Serializable
@Parcelize
data class Amount(
    @SerializedName("displayString")
    val displayString: String?,
    @SerializedName("value")
    val value: Double?
) : Parcelable
