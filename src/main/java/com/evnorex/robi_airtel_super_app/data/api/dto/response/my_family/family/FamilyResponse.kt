/*
 * Holds one family group read from a JSON response, with the same key names for Gson and kotlinx
 * serialization, and can be passed between Android components as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.Msisdn
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so readers must handle missing values; childs can be null as a whole,
 * and each entry in it can also be null.
 */
@Serializable
@Parcelize
data class FamilyResponse(
    @SerializedName("activeMemberCount")
    val activeMemberCount: Int?,
    @SerializedName("parent")
    val parent: Msisdn?,
    @SerializedName("childs")
    val childs: List<Msisdn?>?,
    @SerializedName("familyName")
    val familyName: String?,
    @SerializedName("familyPicture")
    val familyPicture: String?,
    @SerializedName("memberLimit")
    val memberLimit: Int?,
    @SerializedName("type")
    val type: String?
) : Parcelable
