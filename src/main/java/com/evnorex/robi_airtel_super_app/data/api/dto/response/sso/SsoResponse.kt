package com.evnorex.robi_airtel_super_app.data.api.dto.response.sso

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class SsoResponse(
    @SerializedName("showConsent") val showConsent: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: Images? = null,
    @SerializedName("termsUrl") val termsUrl: String? = null,
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
    @SerializedName("link") val link: Link? = null,
    @SerializedName("headers") val headers: List<InjectableHeader?>? = null,
) : Parcelable
