/*
 * Middle level of the address tree, between AddressMapperResponse and District; every field and
 * list entry may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The SerializedName keys equal the property names, so Gson and kotlinx.serialization read the
 * same JSON fields.
 */
@Serializable
data class Division(
    @SerializedName("districts") val districts: List<District?>?,
    @SerializedName("key") val key: String?,
    @SerializedName("title") val title: String?
)
