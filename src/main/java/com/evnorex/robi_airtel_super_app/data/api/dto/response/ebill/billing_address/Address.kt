/*
 * Holds a billing address as parsed from a response: text fields for bill cycle, house, road and
 * postal code, plus thana, district and division as KeyValuePairData objects. It can be read from
 * JSON by Gson or kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each SerializedName key equals its property name, so Gson and kotlinx.serialization read the
 * same JSON keys.
 */
@Serializable
@Parcelize
data class Address(
    @field:SerializedName("billCycle")
    val billCycle: String?,
    @field:SerializedName("house")
    val house: String?,
    @field:SerializedName("road")
    val road: String?,
    @field:SerializedName("thana")
    val thana: KeyValuePairData?,
    @field:SerializedName("district")
    val district: KeyValuePairData?,
    @field:SerializedName("postalCode")
    val postalCode: String?,
    @field:SerializedName("division")
    val division: KeyValuePairData?,
) : Parcelable
