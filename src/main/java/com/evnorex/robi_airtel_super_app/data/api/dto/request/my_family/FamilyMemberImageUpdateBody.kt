/*
 * Request payload pairing an image value with a member msisdn.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson uses the SerializedName keys; both properties accept null.
 */
@Serializable
@Parcelize
data class FamilyMemberImageUpdateBody(
    @SerializedName("image")
    val image: String?,
    @SerializedName("msisdn")
    val msisdn: String?
) : Parcelable
