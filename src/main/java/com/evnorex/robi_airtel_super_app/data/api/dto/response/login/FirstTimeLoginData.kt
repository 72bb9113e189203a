/*
 * Holds the privacy-policy and terms URLs of a first-login config, readable by Gson, kotlinx
 * serialization and Parcel.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FirstTimeLoginData(
    @SerializedName("privacyUrl") val privacyUrl: String?,
    @SerializedName("tncUrl") val tncUrl: String?
): Parcelable
