package com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** When an autopay runs: the scheduler and the day of the month. */
@Serializable
@Parcelize
data class Settlement(
    @SerializedName("schedulerKey") val schedulerKey: String? = null,
    @SerializedName("monthlyDay") val monthlyDay: String? = null,
) : Parcelable
