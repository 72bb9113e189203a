package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An amount with its display text (and, in the loan profile, its title). */
@Serializable
@Parcelize
data class LoanValue(
    @SerializedName("value") val value: Float? = null,
    @SerialName("display_string") @SerializedName("display_string") val displayString: String? = null,
    @SerializedName("title") val title: String? = null,
) : Parcelable
