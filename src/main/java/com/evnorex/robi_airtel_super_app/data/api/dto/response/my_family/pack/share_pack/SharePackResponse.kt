/*
 * Models the outcome of sharing a family pack as a nullable title, success text and shared Offer,
 * and can be put into an Android Parcel and serialized.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson reads the JSON key "package" into pack, because package is a reserved word in Kotlin.
 */
@Parcelize
@Serializable
data class SharePackResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("successText") val successText: String?,
    @SerializedName("package") val pack: Offer?,
) : Parcelable
