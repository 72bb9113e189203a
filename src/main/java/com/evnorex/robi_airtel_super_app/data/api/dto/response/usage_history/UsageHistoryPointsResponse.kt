/*
 * Holds points history rows only, with no filters or summary. Points reuse the LoanValue type that
 * other histories use for amounts, and dates stay strings.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Points history rows: points earned or spent, when, and until when they last. */
@Serializable
@Parcelize
data class UsageHistoryPointsResponse(
    @SerializedName("items") val items: List<Item?>? = null,
) : Parcelable {
    /**
     * One row. expiresAt is a plain string, so any date arithmetic needs parsing first, and a
     * missing key leaves it null.
     */
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("title") val title: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("time") val time: String? = null,
        @SerializedName("points") val points: LoanValue? = null,
        @SerializedName("expiresAt") val expiresAt: String? = null,
    ) : Parcelable
}
