package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The usage history tabs (each with its sub-tabs and query). */
@Serializable
@Parcelize
data class UsageHistoryTabResponse(
    @SerializedName("items") val items: List<TabResponse?>? = null,
) : Parcelable
