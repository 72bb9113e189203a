package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Method(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("hasSavedOption") val hasSavedOption: Boolean? = null,
    @SerializedName("isPrimary") val isPrimary: Boolean? = null,
    @SerializedName("hasEmailReceipt") val hasEmailReceipt: Boolean? = null,
    @SerializedName("merchantInfo") val merchantInfo: MerchantInfo? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("isPinlessSupported") val isPinlessSupported: Boolean? = null,
) : Parcelable
