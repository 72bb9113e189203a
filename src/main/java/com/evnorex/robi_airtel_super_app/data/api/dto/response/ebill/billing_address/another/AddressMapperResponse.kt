/*
 * Top of a three-level address tree; both the divisions list and each entry in it may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AddressMapperResponse(
    @SerializedName("divisions") val divisions: List<Division?>?
)
