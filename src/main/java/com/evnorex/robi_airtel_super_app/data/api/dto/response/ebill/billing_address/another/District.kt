/*
 * One district's key and title plus the thanas under it; every field and every list entry may be
 * null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class District(@SerializedName("thanas") val thanas: List<Thana?>?, @SerializedName("key") val key: String?, @SerializedName("title") val title: String?)
