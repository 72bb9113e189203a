package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Settlement(
    @SerializedName("schedulerKey") val schedulerKey: String? = null,
    @SerializedName("dropdownItems") val dropdownItems: List<DropdownItem>? = null,
    @SerializedName("dropdownItem") val dropdownItem: DropdownItem? = null,
    @SerializedName("displayString") val displayString: String? = null,
    @SerializedName("type") val type: String? = null,
) : Parcelable
