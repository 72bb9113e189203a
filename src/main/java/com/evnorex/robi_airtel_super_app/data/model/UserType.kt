/*
 * Names the four user kinds and gives each the same lowercase wire name for both Gson and
 * kotlinx.serialization, so JSON matches whichever library reads it.
 */
package com.evnorex.robi_airtel_super_app.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized values are lowercase.
 */
@Serializable
enum class UserType {
    @SerializedName("guest") @SerialName("guest")    Guest,
    @SerializedName("brand") @SerialName("brand")    Brand,
    @SerializedName("nonbrand") @SerialName("nonbrand") NonBrand,
    @SerializedName("partner") @SerialName("partner")  Partner
}
