/*
 * Carries the leave-family reply's message, parsed from JSON and passed between Android components
 * as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson leaves message null when the reply omits that key.
 */
@Serializable
@Parcelize
data class LeaveFamilyResponse(
    @SerializedName(value = "message")
    val message: String?
): Parcelable
