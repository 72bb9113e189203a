package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The schedule of a saved autopay. */
@Serializable
@Parcelize
data class AutoPaySettlement(
    @SerializedName("schedulerKey") val schedulerKey: String? = null,
    @SerializedName("displayString") val displayString: String? = null,
    @SerializedName("dropdownItem") val dropdownItem: DropdownItem? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable
