/*
 * Holds the family eligibility reply, with Gson mapping each JSON key named in @SerializedName
 * onto its field, while @Serializable and @Parcelize let the same object be serialized and passed
 * between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.Msisdn
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so a key Gson does not find leaves null and callers must check before
 * use.
 */
@Serializable
@Parcelize
data class EligibilityResponse(
    @SerializedName("familyName")
    val familyName: String?,
    @SerializedName("familyPicture")
    val familyPicture: String?,
    @SerializedName("memberLimit")
    val memberLimit: Int?,
    @SerializedName("parent")
    val parent: Msisdn?,
    @SerializedName("remainingRequestCount")
    val remainingRequestCount: Int?,
    @SerializedName("type")
    val type: MemberType?,
    @SerializedName("deleteAfter")
    val deleteAfter: Long?
) : Parcelable
