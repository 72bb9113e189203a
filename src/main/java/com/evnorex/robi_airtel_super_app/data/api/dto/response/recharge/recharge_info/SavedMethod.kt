package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class SavedMethod(
    @SerializedName("method") val method: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("migrateToPinless") val migrateToPinless: Boolean? = null,
    @SerializedName("isPrimary") val isPrimary: Boolean? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("images") val images: Images? = null,
) : Parcelable
