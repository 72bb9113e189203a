/*
 * Wraps one nullable Address under the JSON key "address", serializable by Gson or
 * kotlinx.serialization and parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BillingAddressStatus(
    @field:SerializedName("address")
    val address: Address?,
) : Parcelable
