package com.evnorex.robi_airtel_super_app.data.api.dto.response.sso

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One query parameter of an SSO deep link, e.g. id=rabbithole. */
@Serializable
@Parcelize
data class SSOParamsItem(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable
