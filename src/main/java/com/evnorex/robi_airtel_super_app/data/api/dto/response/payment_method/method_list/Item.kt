package com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Item(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("icon") val icon: Images? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("isPrimary") val isPrimary: Boolean? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable
