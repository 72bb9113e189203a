/*
 * Nests the summary in one Items object rather than a list, so each response has one breakdown
 * list and one total. Every class is Parcelable, and every field defaults to null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The usage summary: a breakdown per balance (what was used of it) and the total cost with its statement (pdf link). */
@Serializable
@Parcelize
data class UsageHistorySummaryResponse(
    @SerializedName("items") val items: Items? = null,
) : Parcelable {
    /**
     * Either the breakdown list or the total may be null on its own.
     */
    @Serializable
    @Parcelize
    data class Items(
        @SerializedName("breakdown") val breakdown: List<Breakdown?>? = null,
        @SerializedName("total") val total: Total? = null,
    ) : Parcelable

    /**
     * One balance. The balance uses LoanValue, while usageAmount is a string.
     */
    @Serializable
    @Parcelize
    data class Breakdown(
        @SerializedName("title") val title: String? = null,
        @SerializedName("icon") val icon: Images? = null,
        @SerializedName("balance") val balance: LoanValue? = null,
        @SerializedName("usageAmount") val usageAmount: String? = null,
    ) : Parcelable

    /**
     * totalCost is a Float number, unlike the string and LoanValue amounts elsewhere.
     */
    @Serializable
    @Parcelize
    data class Total(
        @SerializedName("totalCost") val totalCost: Float? = null,
        @SerializedName("pdf") val pdf: String? = null,
    ) : Parcelable
}
