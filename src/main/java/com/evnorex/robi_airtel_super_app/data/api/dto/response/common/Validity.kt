/*
 * Holds a pack's validity as a number, a unit and optional free text, and builds one display
 * string that prefers the text.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Blank details fall through: validity 7 with unit "days" gives "7 days"; with both number and
 * unit null the result is an empty string.
 */
@Parcelize
@Serializable
data class Validity(
    @SerializedName("validity") val validity: Int? = null,
    @SerialName("validity_details") @SerializedName("validity_details") val validityDetails: String? = null,
    @SerialName("validity_unit") @SerializedName("validity_unit") val validityUnit: String? = null,
) : Parcelable {
    /** The details text when given, else the number with its unit. */
    fun getDisplayValidity(): String =
        validityDetails?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(validity?.toString(), validityUnit).joinToString(" ")
}
