/*
 * Holds a title text, amount text and icon read from a JSON response, and can be passed between
 * Android components as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * With Gson, a missing key leaves its field null; each SerializedName key matches its property
 * name, so Gson and kotlinx serialization read the same keys.
 */
@Parcelize
@Serializable
data class BillDetail(
    @SerializedName("amountText") val amountText: String?,
    @SerializedName("icon") val icon: Images?,
    @SerializedName("titleText") val titleText: String?
) : Parcelable
