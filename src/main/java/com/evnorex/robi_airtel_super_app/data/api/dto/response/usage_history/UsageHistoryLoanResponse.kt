/*
 * The top-level filters and each row's filter list share the type NonSubTabTypes.Filter, so a
 * filter taken from the offered list can be set beside a row's entries. Amounts use LoanValue,
 * while date and time stay separate strings. Every field defaults to null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Loan history rows with the loan's type and the filters each row matches, and the filters offered. */
@Serializable
@Parcelize
data class UsageHistoryLoanResponse(
    @SerializedName("items") val items: List<Item?>? = null,
    @SerializedName("filters") val filters: List<NonSubTabTypes.Filter?>? = null,
) : Parcelable {
    /**
     * One row. loanType is a free string rather than an enum, and any field may be null.
     */
    @Serializable
    @Parcelize
    data class Item(
        @SerializedName("title") val title: String? = null,
        @SerializedName("loanType") val loanType: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("time") val time: String? = null,
        @SerializedName("amount") val amount: LoanValue? = null,
        @SerializedName("filter") val filter: List<NonSubTabTypes.Filter?>? = null,
    ) : Parcelable
}
